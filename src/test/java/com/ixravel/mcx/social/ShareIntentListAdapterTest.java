/*
 * Checks under Robolectric that the share adapter's row for one target shows that app's label in
 * the view with id textView, keeps that view as a tag, and hands back a row it was given instead
 * of building another.
 */
package com.ixravel.mcx.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.futuristech.mcx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShareIntentListAdapterTest {

    @Test
    public void rowInflatesTheAppLayoutAndShowsTheTargetAppsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.applicationInfo = new ApplicationInfo();
        // The label is set only as the application's non-localized label, so the row's text "Mail"
        // can only have come from the target's application info.
        target.activityInfo.applicationInfo.nonLocalizedLabel = "Mail";
        ShareIntentListAdapter adapter = new ShareIntentListAdapter(context, R.layout.row_item, new Object[]{target});

        View row = adapter.getView(0, null, new FrameLayout(context));

        TextView label = row.findViewById(R.id.textView);
        assertEquals("Mail", label.getText().toString());
        // The text view is stored as a tag keyed by its own id, which is what lets a reused row
        // skip the findViewById search.
        assertSame(label, row.getTag(R.id.textView));
        // Passing the row back as convertView, with a null parent, must return that same instance,
        // so an existing row is reused and not inflated again.
        assertSame(row, adapter.getView(0, row, null));
    }
}

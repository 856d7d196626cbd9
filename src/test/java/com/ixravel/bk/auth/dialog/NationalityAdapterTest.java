/*
 * Checks that NationalityAdapter binds each Nationality's name into its row, colours the selected
 * row differently from the rest, and hands a row click to the listener with that row's item. It
 * runs on the plain Application, so the app's own startup code is not involved. Holders are
 * created with onCreateViewHolder and bound to positions 0 and 1 by hand.
 */
package com.ixravel.bk.auth.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;

import com.ixravel.bk.R;
import com.ixravel.bk.countries.Nationality;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NationalityAdapterTest {

    @Test
    public void nationalityRowBindsItsViewsAndMarksTheSelectedOne() {
        Context context = RuntimeEnvironment.getApplication();
        Nationality chosen = new Nationality();
        chosen.name = "Egyptian";
        // Only the first item is selected. Position 0 should therefore take colorPrimary and
        // position 1 disabled_selection.
        chosen.selected = true;
        Nationality other = new Nationality();
        other.name = "Moroccan";
        List<Nationality> picked = new ArrayList<>();
        NationalityAdapter adapter = new NationalityAdapter(context, Arrays.asList(chosen, other),
                (data, position) -> picked.add(data));
        FrameLayout parent = new FrameLayout(context);

        // View type 0 is passed for both holders. The cast requires the adapter to return its
        // ViewHolderData type.
        NationalityAdapter.ViewHolderData first = (NationalityAdapter.ViewHolderData) adapter.onCreateViewHolder(parent, 0);
        NationalityAdapter.ViewHolderData second = (NationalityAdapter.ViewHolderData) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals("Egyptian", first.name.getText().toString());
        assertEquals("Moroccan", second.name.getText().toString());
        assertEquals(context.getColor(R.color.colorPrimary), first.name.getCurrentTextColor());
        assertEquals(context.getColor(R.color.disabled_selection), second.name.getCurrentTextColor());
        // Guards against both colour resources resolving to the same value, which would let the
        // two checks above pass without telling the rows apart.
        assertNotEquals(first.name.getCurrentTextColor(), second.name.getCurrentTextColor());
        assertSame(first.main, first.itemView.findViewById(R.id.main));

        // Clicking the second row's main view must hand the listener only that row's Nationality.
        second.main.performClick();
        assertEquals(Arrays.asList(other), picked);
    }
}

/*
 * Receives an incoming intent, reads its data URL and picks a destination by checking for path
 * substrings in a fixed order, where the first match wins. For deep links, it stores a route name
 * and usually an id in RouterUtil, then starts MainActivity. Home, default, unmatched URLs and any
 * exception all go to SplashActivity in a fresh task. In every path this activity finishes itself.
 */
package com.ixravel.bk.router;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixravel.bk.main.MainActivity;
import com.ixravel.bk.splash.SplashActivity;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.RouterUtil;

public class RouterActivity extends AppCompatActivity {
    //vars
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent without data is treated as "/default" and goes to the splash screen.
        mIntent = getIntent();
        String url;
        if (mIntent.getDataString() != null)
            url = mIntent.getDataString();
        else
            url = "/default";

        try {
            // Matching uses contains, so order decides ties: a URL holding both "/challenge" and
            // "/order" routes as a challenge, and one holding "/home" goes to the splash screen
            // even if it also contains "/item".
            if (url.contains("/default") || url.contains("/home"))
                defaultActivity();
            else if (url.contains("/item"))
                itemsDeeplink(url);
            else if (url.contains("/category"))
                categoriesDeeplink(url);
            else if (url.contains("/promo"))
                promosDeeplink(url);
            else if (url.contains("/cart") || url.contains("/shopping-cart"))
                cartDeeplink();
            else if (url.contains("/challenge"))
                orderDeeplinkChallenge(url, mIntent.getStringExtra("orderIdNew"));
            else if (url.contains("/order"))
                orderDeeplink(url);
            else
                defaultActivity();
        } catch (Exception e) {
            // Any exception thrown while parsing or routing falls back to the splash screen.
            defaultActivity();
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the splash screen the root of a new task, with
     * nothing left to go back to.
     */
    private void defaultActivity() {
        Intent intent;
        intent = new Intent(RouterActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * MainActivity is started on top of the current task; finishing here keeps the router out of
     * the back stack.
     */
    private void mainActivity() {
        startActivity(new Intent(RouterActivity.this, MainActivity.class));
        finish();
    }

    /**
     * The id is found by turning each "?" into a space, keeping only what comes before the first
     * space, splitting on "-" and taking the last piece. For example, "/category/burgers-12?ref=a"
     * gives "12"; a URL with no "-" yields the whole part before the query.
     */
    private void categoriesDeeplink(String url) {
        String deeplink = url;
        deeplink = deeplink.replaceAll("\\?", " ");

        if (deeplink.contains(" "))
            deeplink = deeplink.split(" ")[0];
        String[] split = deeplink.split("-");
        int last = split.length - 1;
        deeplink = split[last];

        RouterUtil.setDeeplink("categories");
        RouterUtil.setDeeplinkId(deeplink);

        mainActivity();
    }

    /**
     * Same id extraction as for categories, stored under the "items" route.
     */
    private void itemsDeeplink(String url) {
        String deeplink = url;
        deeplink = deeplink.replaceAll("\\?", " ");

        if (deeplink.contains(" "))
            deeplink = deeplink.split(" ")[0];
        String[] split = deeplink.split("-");
        int last = split.length - 1;
        deeplink = split[last];

        RouterUtil.setDeeplink("items");
        RouterUtil.setDeeplinkId(deeplink);

        mainActivity();
    }

    /**
     * Same id extraction, stored under the "promos" route.
     */
    private void promosDeeplink(String url) {
        String deeplink = url;
        deeplink = deeplink.replaceAll("\\?", " ");

        if (deeplink.contains(" "))
            deeplink = deeplink.split(" ")[0];
        String[] split = deeplink.split("-");
        int last = split.length - 1;
        deeplink = split[last];

        RouterUtil.setDeeplink("promos");
        RouterUtil.setDeeplinkId(deeplink);

        mainActivity();
    }

    /**
     * Only the route name is set; no id is stored for the cart.
     */
    private void cartDeeplink() {
        RouterUtil.setDeeplink("cart");

        mainActivity();
    }

    /**
     * The id is chosen in priority order: the "orderIdNew" intent extra, then the cached latest
     * order challenge when it is non-empty, and only then the id taken from the URL.
     */
    private void orderDeeplinkChallenge(String url, String orderNewId) {
        String deeplink = url;
        deeplink = deeplink.replaceAll("\\?", " ");

        if (deeplink.contains(" "))
            deeplink = deeplink.split(" ")[0];
        String[] split = deeplink.split("-");
        int last = split.length - 1;
        deeplink = split[last];

        RouterUtil.setDeeplink("challenge");
        if (orderNewId != null)
            RouterUtil.setDeeplinkId(orderNewId);
        else {
            if (!CacheUtil.getInstance().getLatestOrderChallenge().isEmpty())
                RouterUtil.setDeeplinkId(CacheUtil.getInstance().getLatestOrderChallenge());
            else
                RouterUtil.setDeeplinkId(deeplink);
        }

        mainActivity();
    }

    /**
     * Same id extraction as the other deep links, stored under the "order" route.
     */
    private void orderDeeplink(String url) {
        String deeplink = url;
        deeplink = deeplink.replaceAll("\\?", " ");

        if (deeplink.contains(" "))
            deeplink = deeplink.split(" ")[0];
        String[] split = deeplink.split("-");
        int last = split.length - 1;
        deeplink = split[last];

        RouterUtil.setDeeplink("order");
        RouterUtil.setDeeplinkId(deeplink);

        mainActivity();
    }

}

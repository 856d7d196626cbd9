package com.ixravel.solosdk.api.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.SoloApi;
import com.ixravel.solosdk.api.SoloAuth;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.OrderDetails;
import com.ixravel.solosdk.api.models.requestbodies.LoginBody;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.StubServer;

/** The app's own *ApiCall classes against the stand-in backend in stubs/ (started in-process). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInBackendTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 leaves the choice of a free port to the system; server.url() then gives the base
        // address that every call and expected URL below is built on.
        server = StubServer.start(0);
        // as the splash does once the country (Saudi Arabia) is settled, with the stand-in's URL
        SoloApi.init(RuntimeEnvironment.getApplication(), server.url(), "bk-ksa");
        SoloAuth.getInstance().setLanguage("en-us");
        // SoloAuth is a singleton that outlives each test, so a token set by the order test would
        // otherwise still be there for the next one.
        SoloAuth.getInstance().logout();
    }

    @After
    public void stopServer() {
        // Stopping the server here releases its port even when a test has failed.
        server.stop();
    }

    /** What one call handed to its listener: the first argument of onSuccess or onError. */
    private static final class Answer implements ApiRequestListener {
        /**
         * One count, released by whichever callback fires first, so await returns after a single
         * answer.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Object success;
        Object error;

        @Override
        public void onSuccess(Object result) {
            success = result;
            done.countDown();
        }

        @Override
        public void onError(Object result) {
            error = result;
            done.countDown();
        }

        /**
         * Callbacks delivered on the main thread only run while the main looper is idled, so this
         * waits in 10 ms steps and idles the looper between them. After 20 seconds with no answer
         * the loop ends and the count check fails with "no answer".
         */
        Answer await() throws InterruptedException {
            long end = System.currentTimeMillis() + 20_000;
            while (!done.await(10, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("no answer", 0, done.getCount());
            return this;
        }

        /**
         * Fails with the error the call gave when the result is not a JSONObject, so a failed call
         * shows its cause rather than a cast error.
         */
        JSONObject ok() {
            assertTrue("expected success, got " + error, success instanceof JSONObject);
            return (JSONObject) success;
        }
    }

    /**
     * Gives null when the call answered through onError; callers that expect a failure read
     * answer.error instead.
     */
    private JSONObject signIn(String password, Answer answer) throws Exception {
        CustomersApiCall.getInstance().loginCustomer(new LoginBody("966500000001", password), answer);
        answer.await();
        return answer.success instanceof JSONObject ? (JSONObject) answer.success : null;
    }

    @Test
    public void signInWithTheRightPasswordGivesAVerifiedCustomerAndAToken() throws Exception {
        JSONObject data = signIn("secret12", new Answer()).getJSONObject("data");

        assertEquals("verified", data.getJSONObject("attributes").getString("status"));
        assertFalse(data.getJSONObject("attributes").getString("token").isEmpty());
        assertFalse(data.getString("id").isEmpty());
    }

    @Test
    public void signInWithAWrongPasswordGivesTheErrorDetailTheScreenShows() throws Exception {
        Answer answer = new Answer();
        signIn("not-the-password", answer);

        assertEquals(null, answer.success);
        // The error reply is an object whose "error" field is an array; only its first entry's
        // detail is compared.
        JSONObject error = ((JSONArray) ((JSONObject) answer.error).get("error")).getJSONObject(0);
        assertEquals("The mobile number or password is incorrect.", error.getString("detail"));
    }

    @Test
    public void applicationConfigAndItsConceptParseIntoTheAppsModels() throws Exception {
        Answer answer = new Answer();
        ApplicationsApiCall.getInstance().getApplication(answer);
        JSONObject response = answer.await().ok();

        Application application = new Gson().fromJson(response.getJSONObject("data").toString(), Application.class);
        // Only the concept's boolean fields go through BooleanTypeAdapter; the application
        // attributes are read with plain Gson.
        Gson gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanTypeAdapter()).create();
        JSONObject included = response.getJSONArray("included").getJSONObject(0);
        Concept concept = gson.fromJson(included.getJSONObject("attributes").toString(), Concept.class);

        assertEquals(1, application.getAttributes().getDefaultMenuId());
        assertEquals(351, application.getAttributes().getSliderId());
        assertEquals(server.url() + "cdn/menus/1.json", application.getAttributes().getMenuRef());
        assertEquals("SAR", concept.getCurrencyCode());
        assertEquals(15, concept.getVatRate());
        assertTrue(concept.get_defaultOpeningHours().startsWith("[{\"day\":0"));
        assertTrue(concept.getLanguages().contains("en-us"));
    }

    @Test
    public void cdnMenuParsesIntoCategoriesItemsAndGroups() throws Exception {
        Answer answer = new Answer();
        // getCdn is given a full URL, not a path relative to the base set in SoloApi.init.
        MenuApiCall.getInstance().getCdn(server.url() + "cdn/menus/1.json", answer);
        JSONObject menu = answer.await().ok();

        Gson gson = new Gson();
        List<MenuCategoryItem> categories = gson.fromJson(menu.getJSONArray("data").toString(),
                new TypeToken<List<MenuCategoryItem>>() { }.getType());
        List<ModifierGroupCdn> groups = gson.fromJson(menu.getJSONObject("included").getJSONArray("modifierGroups").toString(),
                new TypeToken<List<ModifierGroupCdn>>() { }.getType());
        List<AllergenCdn> allergens = gson.fromJson(menu.getJSONObject("included").getJSONArray("allergens").toString(),
                new TypeToken<List<AllergenCdn>>() { }.getType());

        assertEquals(3, categories.size());
        assertEquals("Burgers", categories.get(0).getAttributes().getMenuCategory().getName("en-us"));
        MenuItem classic = categories.get(0).getAttributes().getMenuItems().get(0);
        assertEquals("Classic Burger", classic.getName("en-us"));
        assertEquals(20.0, classic.getPrice(), 0.001);
        assertEquals("sizes", groups.get(0).getCode());
        assertEquals(3, groups.get(0).getAttributes().getModifiers().size());
        assertEquals("Gluten", allergens.get(0).getAttributes().getName("en-us"));
    }

    @Test
    public void anOrderIsPostedWithItsTotalsComputedAndReadBack() throws Exception {
        // The token from sign-in is handed to SoloAuth before the order calls, and the customer id
        // from the same reply goes into the body.
        JSONObject login = signIn("secret12", new Answer()).getJSONObject("data");
        SoloAuth.getInstance().login(login.getJSONObject("attributes").getString("token"));
        JsonObject body = new JsonObject();
        body.addProperty("customer", login.getString("id"));
        body.addProperty("source", "Android");
        body.addProperty("type", "to-go");
        body.addProperty("location", "1");
        body.addProperty("total", 1.0); // the server prices the order itself
        JsonObject payment = new JsonObject();
        payment.addProperty("method", "cash");
        body.add("payment", payment);
        JsonArray items = new JsonArray();
        items.add(item("101", 2, "22")); // 2 x (20 + large 5)
        items.add(item("201", 1, null)); // 8
        body.add("items", items);

        Answer placed = new Answer();
        OrdersApiCall.getInstance().sendOrder(body, placed);
        String orderId = placed.await().ok().getJSONObject("data").getString("id");
        Answer read = new Answer();
        OrdersApiCall.getInstance().getOrder(orderId, read);
        JSONObject order = read.await().ok();
        OrderDetails details = OrderDetails.parse(order.getJSONObject("data"));

        assertEquals(orderId, details.getId());
        // Subtotal 58 is 2 × (20 + 5 for the large modifier) = 50 for item 101 plus 8 for item
        // 201.
        assertEquals(58.0, details.getSubtotal(), 0.001);
        // A to-go order carries no delivery charge, so the total equals the subtotal, 58, and the
        // 1.0 sent in the body plays no part.
        assertEquals(0.0, details.getDeliveryCharge(), 0.001);
        assertEquals(58.0, details.getTotal(), 0.001);
        // VAT is contained in the 58: 58 × 15 / 115 = 7.565..., which rounds to 7.57.
        assertEquals(7.57, details.getVatAmount(), 0.001); // 15% included
        int orderItems = 0;
        // Counts the included entries of type "order-item"; two lines were sent, and the quantity
        // of 2 on item 101 does not add a third entry.
        for (int i = 0; i < order.getJSONArray("included").length(); i++) {
            if ("order-item".equals(order.getJSONArray("included").getJSONObject(i).getString("type"))) {
                orderItems++;
            }
        }
        assertEquals(2, orderItems);
    }

    /**
     * With a null modifierId the item still gets an empty "modifiers" array, so the key is present
     * on every item; a given modifier always has quantity 1.
     */
    private static JsonObject item(String id, int quantity, String modifierId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("quantity", quantity);
        JsonArray modifiers = new JsonArray();
        if (modifierId != null) {
            JsonObject m = new JsonObject();
            m.addProperty("id", modifierId);
            m.addProperty("quantity", 1);
            modifiers.add(m);
        }
        item.add("modifiers", modifiers);
        return item;
    }
}

/*
 * Tests GooglePlayStore from the engine's side. Each test calls a store method as the engine
 * would, idles the main looper, and compares the exact sequence of callbacks that EngineLog
 * recorded. Before each test, a_2 is reset and given gems of kind inapp and vip of kind subs. The
 * store is then connected under id 7, which is the first argument of every later callback.
 * assertCalls clears the log after each check, so each check covers only the calls since the
 * previous one.
 */
package com.cymeria.engine.framework.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a_2;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The store as the engine drives it: C1-C6 from the engine's call to the answer it gets. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayStoreTest {
    private GooglePlayStore store;

    @Before
    public void connect() {
        a_2.reset();
        a_2.addProduct("gems", "inapp", "Gems", "$0.99", "A bag of gems");
        a_2.addProduct("vip", "subs", "VIP", "$4.99", "Monthly VIP");
        store = new GooglePlayStore(Robolectric.buildActivity(SgiActivity.class).setup().get());
        EngineLog.clear();
        // Id 7 given here is echoed as the first argument of every callback below.
        assertTrue(store.initialize(7, false));
        assertCalls("GooglePlayStore.Native_OnServiceInitialized(7, true)");
    }

    private static void assertCalls(String... expected) {
        // Store answers arrive through the main looper, so the looper is idled before the log is
        // read.
        ShadowLooper.idleMainLooper();
        String[] calls = EngineLog.calls();
        for (int i = 0; i < calls.length; i++) {
            // the receipt holds the purchase time, so receipts are compared up to the time
            calls[i] = calls[i].replaceAll("purchaseTime[^0-9]*[0-9]+", "purchaseTime");
        }
        // After the rewrite a fragment such as purchaseTime\":42 reads as just purchaseTime, which
        // is why the expected receipts end in purchaseTime}. An empty expected list means no calls
        // at all.
        assertArrayEquals(expected, calls);
        // Clearing here is what lets each check see only the calls made since the previous one.
        EngineLog.clear();
    }

    /**
     * Queries one product and throws the answer away, because a purchase of a product never
     * queried is answered with error 2.
     */
    private void queried(String sku) {
        assertTrue(store.getProducts(new String[] {sku}, new String[0]));
        ShadowLooper.idleMainLooper();
        EngineLog.clear();
    }

    @Test
    public void getProductsListsTheCataloguesProductsOfBothKinds() {
        // unknown is not in the catalogue and is left out. The answer lists gems and vip in
        // parallel arrays, with type 0 for inapp and 1 for subs.
        assertTrue(store.getProducts(new String[] {"gems", "unknown"}, new String[] {"vip"}));
        assertCalls("GooglePlayStore.Native_OnGetProducts(7, 0, [\"gems\", \"vip\"], [\"Gems\", \"VIP\"], [\"$0.99\", \"$4.99\"],"
                + " [\"A bag of gems\", \"Monthly VIP\"], [0, 1])");
    }

    @Test
    public void unpaidPurchaseIsCanceledAndNothingIsRestored() {
        queried("gems");
        // Without completeNextPurchase the purchase is answered with status 1 and null token,
        // product and receipt, and the restore after it finds nothing.
        assertTrue(store.purchase("gems"));
        assertCalls("GooglePlayStore.Native_OnPurchase(7, 1, null, null, null)");
        assertTrue(store.retrieveReceipt());
        assertCalls("GooglePlayStore.Native_OnRetrieveReceipt(7, 0, null, null, null)");
    }

    @Test
    public void purchaseSetByTheTestSucceedsAndIsRestored() {
        queried("gems");
        // Makes the next purchase succeed with token-1, which then shows up both in the purchase
        // answer and in the restored receipt.
        a_2.completeNextPurchase("token-1");
        assertTrue(store.purchase("gems"));
        String receipt = "{\"purchases\":[{\"type\":0,\"data\":\"{\\\"packageName\\\":\\\"com.netflix.NGP.Mahjong\\\","
                + "\\\"productIds\\\":[\\\"gems\\\"],\\\"purchaseToken\\\":\\\"token-1\\\",\\\"purchaseTime}\",\"signature\":\"\"}]}";
        assertCalls("GooglePlayStore.Native_OnPurchase(7, 0, \"token-1\", \"gems\", \"" + receipt + "\")");
        assertTrue(store.retrieveReceipt());
        assertCalls("GooglePlayStore.Native_OnRetrieveReceipt(7, 0, [\"token-1\"], [\"gems\"], \"" + receipt + "\")");
    }

    @Test
    public void finishTransactionsConsumesOwnedPurchasesAndRejectsUnknownTokens() {
        queried("gems");
        a_2.completeNextPurchase("token-1");
        assertTrue(store.purchase("gems"));
        // The purchase answer is drained and cleared, so the check below sees only the finish
        // call.
        ShadowLooper.idleMainLooper();
        EngineLog.clear();
        // Statuses come back in token order: 0 for the owned token-1 and 2 for a token the store
        // never issued. Consuming token-1 leaves nothing to restore.
        assertTrue(store.finishTransactions(new String[] {"token-1", "token-unknown"}));
        assertCalls("GooglePlayStore.Native_OnFinishTransactions(7, [0, 2])");
        assertTrue(store.retrieveReceipt());
        assertCalls("GooglePlayStore.Native_OnRetrieveReceipt(7, 0, null, null, null)");
    }

    @Test
    public void shutdownDropsTheServiceWithoutACallbackAndAllowsANewInitialize() {
        // Shutdown makes no callback, and until a new initialize the store refuses purchase and
        // retrieveReceipt by returning false.
        store.shutdown();
        assertCalls();
        assertFalse(store.purchase("gems"));
        assertFalse(store.retrieveReceipt());
        // Re-initializing under the new id 8 must answer with that id.
        assertTrue(store.initialize(8, false));
        assertCalls("GooglePlayStore.Native_OnServiceInitialized(8, true)");
    }

    @Test
    public void purchaseOfAProductNeverQueriedIsAnsweredWithAnError() {
        a_2.completeNextPurchase("token-1");
        assertTrue(store.purchase("gems"));
        assertCalls("GooglePlayStore.Native_OnPurchase(7, 2, null, null, null)");
        assertTrue(store.retrieveReceipt());
        assertCalls("GooglePlayStore.Native_OnRetrieveReceipt(7, 0, null, null, null)");
    }
}

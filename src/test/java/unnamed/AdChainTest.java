/*
 * Tests PriceChainNode, which keeps AdLoader objects in a doubly linked list from headLoader to
 * tailLoader through next and prev. The tests cover loading, list edits and cycle repair, handing
 * out prices, swapping in a higher-priced cached loader, error codes and teardown. setUp builds a
 * handler for slot "slot", installs the node as its chain and counts onAdLoaded calls in loaded.
 * Every test starts from a new node and handler, but the cache pool comes from AdPoolManager.
 */
package unnamed;

import static org.junit.Assert.*;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdChainTest {
    private XYAdHandler handler;
    private PriceChainNode node;
    private int loaded;

    @Before
    public void setUp() {
        handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("100"), new AdStateListener(), null);
        AdRequest request = new AdRequest();
        request.adHandler = handler;
        request.adSlotId = "slot";
        request.context = RuntimeEnvironment.getApplication();
        request.callback = new AdEventListener() {
            @Override
            public void onAdLoaded() {
                loaded++;
            }
        };
        node = new PriceChainNode(request);
        handler.chain = node;
        handler.adSlotId = "slot";
    }

    /**
     * Uses the source name for both of the loader's name arguments, and attaches the loader to the
     * end of the node's chain.
     */
    private AdLoader add(String source, double price) {
        AdLoader loader = new AdLoader(source, 1, source, price);
        node.onLoaderAttached(loader);
        return loader;
    }

    @Test
    public void chainLoadsItsLoadersAndReportsLoaded() {
        add("a", 1);
        add("b", 2);
        // Validation fails while any loader has not yet become ready.
        assertFalse("loaders not ready yet", node.validateChain());
        node.startLoad();
        assertEquals(1, loaded);
        assertTrue(node.isReadyToShow());
        // After startLoad the handler's stats for the slot show two requests, one per loader,
        // while the callback has fired only once.
        assertEquals(2, handler.getStats("slot").getRequestCount());
        assertTrue(node.isAllValid());
    }

    @Test
    public void listOperationsKeepLinksAndRepairCycles() {
        AdLoader a = add("a", 1), b = add("b", 1), c = add("c", 1);
        assertEquals(2, node.indexOf(c));
        // Order a, b, c becomes c, a, b: c is the head, b the tail and a sits at index 1.
        node.moveToHead(c);
        assertSame(c, node.headLoader);
        assertSame(b, node.tailLoader);
        assertEquals(1, node.indexOf(a));
        // Removing a relinks its neighbours, c and b. Removing c as head then leaves b alone, with
        // no next link.
        node.removeLoader(a, true);
        assertSame(b, c.next);
        assertSame(c, b.prev);
        node.removeLoader(c, false);
        assertSame(b, node.headLoader);
        assertNull(b.next);

        // Appending a loader again makes a cycle; validation cuts it behind the last loader.
        AdLoader d = add("d", 1);
        // b is appended again behind d, so d links back to b and the list would loop forever. Once
        // both loaders are ready, validation passes and cuts the loop by ending the list at d.
        node.appendToTail(b);
        b.ready = d.ready = true;
        assertTrue(node.validateChain());
        assertNull(d.next);
        assertSame(b, node.headLoader);
    }

    @Test
    public void pricesAreDistributedToResultsLoadersAndParentChain() {
        AdLoader a = add("a", 0), d = add("d", 0);
        PriceChainNode parent = new PriceChainNode(requestOf(handler));
        node.parentChain = parent;
        Map<String, Double> prices = new HashMap<>();
        // A is priced at 10 and b at 30. C gets -1, and the asserts show it takes the best price
        // 30 with b as its fallback. The "" entry holds the average (10 + 30) / 2 = 20. Loader a
        // gets 10 with a maximum of 30, and loader d, which has no entry, gets that average of 20.
        // The best result, b, is stored on the handler and copied into the parent chain.
        prices.put("a", 10.0);
        prices.put("b", 30.0);
        prices.put("c", -1.0);
        node.distributePrices(prices, node);

        PriceCalculator.Result best = handler.getResult();
        assertEquals("b", best.sourceKey);
        assertSame(best, parent.bestPrice);
        PriceCalculator.Result c = node.sourceResults.get("c");
        assertEquals(30.0, c.price, 0);
        assertEquals("b", c.fallbackSource);
        assertEquals(20.0, node.sourceResults.get("").price, 0);
        assertEquals(10.0, a.priceResult.price, 0);
        assertEquals(30.0, a.priceResult.maxPrice, 0);
        assertEquals("default for a source without a price: the average", 20.0, d.priceResult.price, 0);
        assertNotNull(XYAdHandler.getPriceStore(handler).storage.getPriceTag());
    }

    @Test
    public void higherPricedCachedLoaderReplacesTheHeadAndTheOldOneIsCached() {
        AdLoader own = add("a", 10);
        // A ready loader priced at 50 sits in the pool under the handler's pool key, above the
        // chain's own loader at 10.
        AdLoader cached = new AdLoader("x", 1, "x", 50);
        cached.ready = true;
        cached.handler = new XYAdHandler(RuntimeEnvironment.getApplication(), new XYAdRequest("100"), null, null);
        DefaultCachePool pool = (DefaultCachePool) AdPoolManager.getCachePool();
        pool.add(handler.getPoolKey(), cached);

        // The cached loader becomes the head and now belongs to this node. Once the displaced
        // loader is ready, it can be found in the pool, which shows it was cached in the swap.
        assertTrue(node.tryReplaceFromCache(own));
        assertSame(cached, node.headLoader);
        assertSame(node, cached.chainNode);
        own.ready = true;
        assertSame(own, pool.findCachedLoader(handler.getPoolKey(), "100", "", null, false, true, false));
        assertFalse("nothing cached is left", node.tryReplaceFromCache(cached));
    }

    @Test
    public void errorsDestroyAndDirectLoad() {
        AdLoader a = add("a", 1);
        // The first flag picks 503 over -500. Once the position's directSourceId matches the
        // loader's source "a", tryDirectLoad succeeds and the same error becomes 605; a
        // non-matching id "z" makes it fail.
        assertEquals(503, node.buildError(a, true, false).code);
        assertEquals(-500, node.buildError(a, false, false).code);
        a.positionConfig.directSourceId = "a";
        assertTrue(node.tryDirectLoad(a));
        assertEquals(605, node.buildError(a, false, false).code);
        a.positionConfig.directSourceId = "z";
        assertFalse(node.tryDirectLoad(a));

        PriceChainNode parent = new PriceChainNode(requestOf(handler));
        node.parentChain = parent;
        // Destroying the node also destroys its parent chain and clears its own callback.
        node.destroy();
        assertTrue(parent.isDestroyed);
        assertNull(node.callback);
    }

    /**
     * A request that shares the handler and slot but has no context and no callback, used only as
     * a parent chain.
     */
    private static AdRequest requestOf(XYAdHandler handler) {
        AdRequest request = new AdRequest();
        request.adHandler = handler;
        request.adSlotId = "slot";
        return request;
    }
}

/*
 * Runs one load step for an ad position: the first run on a handler builds the bidding strategy
 * and request tasks, then the method reports any ready result and either restarts along the
 * handler's ad chain with a timeout or resets and posts a fresh request. State is shared through
 * the handler: its started flag, loader, chain, load record and main-thread queue. With a helper
 * bidding group, one main task plus one sub-handler per sub position feed a GroupBiddingStrategy;
 * otherwise a single main task uses SingleBiddingStrategy.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

public final class PositionLoadTask implements Runnable {
    public final XYAdHandler.HandlerParams handlerParams;
    public final PositionConfigBean positionConfig;
    public final PositionListener listener;

    public PositionLoadTask(XYAdHandler.HandlerParams handlerParams, PositionConfigBean positionConfigBean, PositionListener positionListener) {
        this.handlerParams = handlerParams;
        this.positionConfig = positionConfigBean;
        this.listener = positionListener;
    }

    @Override
    public final void run() {
        // compareAndSet lets the setup below run at most once per handler even when several tasks
        // race; later runs go straight to the result checks.
        if (handlerParams.handler.started.compareAndSet(false, true)) {
            // Setup runs only when the handler has no loader yet; loader.start() is called after
            // it in both cases.
            if (handlerParams.handler.loader == null) {
                BiddingStrategy biddingStrategy;
                boolean hasHelperBiddingGroup = positionConfig.hasHelperBiddingGroup();
                if (hasHelperBiddingGroup) {
                    biddingStrategy = new GroupBiddingStrategy(handlerParams.handler.getBiddingHelper());
                } else {
                    biddingStrategy = new SingleBiddingStrategy();
                }
                biddingStrategy.setTag(handlerParams.tag);
                ArrayList<AdRequestTask> requestTasks = new ArrayList<>();
                // The main task is multi-bid exactly when helper groups exist; sub tasks below are
                // forced single-bid.
                AdRequestTask mainAdRequestTask = new MainAdRequestTask(biddingStrategy, handlerParams.handler, handlerParams.tag);
                mainAdRequestTask.multiBid = hasHelperBiddingGroup;
                requestTasks.add(mainAdRequestTask);
                if (hasHelperBiddingGroup) {
                    for (PositionConfigBean subConfig : positionConfig.getMultiBidPositionConfigList()) {
                        // Falls back to the app-wide context when the parent handler has none.
                        Context context = handlerParams.handler.context;
                        if (context == null) {
                            context = AppContext2.getAppContext();
                        }
                        AdStateListener adStateListener = (AdStateListener) handlerParams.handler.listener;
                        if (adStateListener != null) {
                            adStateListener.onStart();
                        }
                        // Each sub-handler copies the parent's start time, container, slot,
                        // callback, chain and pause state so its request runs as part of the same
                        // load; its listener is cleared after the task is added, leaving the
                        // parent's listener as the one that got onStart.
                        XYAdHandler subHandler = new XYAdHandler(context, new XYAdRequest(subConfig.getAdPosId()), handlerParams.handler.listener, null);
                        subHandler.createContainerView();
                        subHandler.setStartTime(handlerParams.handler.startTime);
                        subHandler.container = handlerParams.handler.container;
                        subHandler.adSlotId = handlerParams.handler.adSlotId;
                        subHandler.callback = handlerParams.handler.callback;
                        subHandler.parentChain = handlerParams.handler.parentChain;
                        subHandler.paused = handlerParams.handler.paused;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        AdRequestTask subAdRequestTask = new SubAdRequestTask(biddingStrategy, subHandler, subConfig, handlerParams.tag);
                        subHandler.addTask(subAdRequestTask);
                        subAdRequestTask.multiBid = false;
                        subHandler.setListener(null);
                        subHandler.startRequest();
                        requestTasks.add(subAdRequestTask);
                        // Each sub config, and afterwards the parent config, is stored in AdCache
                        // under its own position id.
                        AdCache.put(subConfig.getAdPosId(), subConfig);
                    }
                    AdCache.put(positionConfig.getAdPosId(), positionConfig);
                }
                // Every task, main and sub, is registered as a callback of the one shared
                // strategy.
                for (AdRequestCallback requestTask : requestTasks) {
                    biddingStrategy.addCallback(requestTask);
                }
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                handlerParams.handler.addTask(mainAdRequestTask);
                handlerParams.handler.startRequest();
            }
            handlerParams.handler.loader.start();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // A ready result is reported to the listener by its source key and handler state is reset;
        // execution then continues to the chain checks.
        if (handlerParams.handler.getResult() != null) {
            listener.onPositionLoaded(handlerParams.handler.getResult().getSourceKey());
            XYAdHandler.resetState(handlerParams.handler);
            LogUtil.log("");
            handlerParams.handler.getBiddingHelper();
            LogUtil.log("");
        }
        // With a chain present, the load is labelled by chain shape and restarted under a timeout,
        // then the method returns; with none, it falls through to a fresh request.
        AdChainNode adChain = XYAdHandler.getChain(handlerParams.handler);
        if (adChain != null) {
            XYAdHandler adHandler = handlerParams.handler;
            String tag = handlerParams.tag;
            AdChainNode chainNode = adHandler.chain;
            // A wrapper at the head picks one of the two labels in each branch of chainType.
            boolean wrapped = chainNode instanceof AdChainWrapper;
            int hasMultiLoaderChain = 0;
            int hasSingleLoaderChain = 0;
            // Looks for chains holding fewer than two loaders and chains holding two or more
            for (; chainNode != null; chainNode = chainNode.parentChain) {
                AdLoader adLoader = chainNode.headLoader;
                int loaderCount = 0;
                while (adLoader != null) {
                    adLoader = adLoader.next;
                    loaderCount++;
                }
                // The loop stops as soon as both kinds are seen: chains with 1, 3 and 2 loaders
                // stop after the second.
                if (loaderCount < 2) {
                    if (hasSingleLoaderChain == 0) {
                        hasSingleLoaderChain = 1;
                    }
                } else if (hasMultiLoaderChain == 0) {
                    hasMultiLoaderChain = 1;
                }
                if (hasSingleLoaderChain != 0 && hasMultiLoaderChain != 0) {
                    break;
                }
            }
            // Four cases, multi-loader or not crossed with wrapped or not, each get their own
            // label.
            String chainType = hasMultiLoaderChain != 0 ? wrapped ? LogUtil.log("") : LogUtil.log("")
                    : wrapped ? LogUtil.log("") : LogUtil.log("");
            adHandler.getLoadRecord(tag).chainType = chainType;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            XYAdHandler.resetState(handlerParams.handler);
            LogUtil.log("");
            XYAdHandler.prepareLoad(handlerParams.handler);
            handlerParams.handler.finished = false;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            XYAdHandler.getChain(handlerParams.handler).onLoadFinished();
            adChain = handlerParams.handler.chain;
            // The wrapper is unwrapped so counting starts at the real chain.
            if (adChain instanceof AdChainWrapper) {
                adChain = ((AdChainWrapper) adChain).wrapped;
            }
            AdChainNode countedChain = adChain;
            int chainCount;
            // Counts links from that chain through parentChain; a null chain counts as 1, so the
            // multiplier is never zero. A chain with two parents gives 3.
            if (countedChain == null) {
                chainCount = 1;
            } else {
                chainCount = 0;
            }
            while (countedChain != null) {
                countedChain = countedChain.parentChain;
                chainCount++;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // All pending callbacks on the main handler are cleared first so only this timeout
            // remains; its delay is the chain's startTime times chainCount, e.g. 2000 ms with 3
            // links gives 6000 ms.
            XYAdHandler.getMainHandler(handlerParams.handler).removeCallbacksAndMessages(null);
            XYAdHandler.getMainHandler(handlerParams.handler).postDelayed(new LoadTimeoutRunnable(handlerParams.handler), XYAdHandler.getChain(handlerParams.handler).startTime * chainCount);
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        // Without a chain, state is reset, request and load are prepared, and a new AdSafeRunnable
        // for the same params is posted to the dispatcher.
        XYAdHandler.resetState(handlerParams.handler);
        LogUtil.log("");
        XYAdHandler.prepareRequest(handlerParams.handler);
        LogUtil.log("");
        XYAdHandler.prepareLoad(handlerParams.handler);
        LogUtil.log("");
        RequestDispatcher.post(new AdSafeRunnable(handlerParams));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}

/*
 * Interface between ad-showing code and its host: the host provides its Activity and the
 * containers for banner and native ads, and receives progress, visibility, muting, reward and
 * close updates, along with requests to show or load each ad format.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;

public interface AdCallback {
   void close();
   void setProgress(int progress);
   Activity getActivity();
   void setVisible(boolean visible);
   void setClickable(boolean clickable);
   void setActionButtons(String text);
   void setMuted(boolean muted);
   void hideLoading();
   void onAdClosed();
   ViewGroup getBannerContainer();
   void setFullScreen(boolean fullScreen);
   void onRewardEarned();
   void showExcitation(AdModuleExcitationBean bean);
   void loadExcitation(AdModuleExcitationBean bean);
   void showInterstitial();
   void showBanner();
   void hideBanner();
   ViewGroup getNativeAdGroup();
   void showSplash();
}

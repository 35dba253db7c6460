/*
 * Builds and fills list rows for feed ads from the ad SDK. getAdView inflates the large-video row
 * layout once for each fresh view. It stores a VideoHolder with the looked-up views and a
 * MediationViewBinder in the view's tag, then hands off to bindAdView. bindAdView sets up the
 * dislike control, registers which views count as ad clicks and which trigger the call-to-action,
 * fills the title, description, source and icon, and sets the action button from the ad's
 * interaction type. The holder subclasses differ only in which image or media views they add to
 * the click list.
 */
package ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;

import juchen.pptsheji.zhizuo.R;

public class AdViewBinder {

    /**
     * Holds the views common to every ad row so they are looked up once per inflated view; binder
     * is the id mapping later passed to registerViewForInteraction.
     */
    public static class AdViewHolder {
        public ImageView iconView = null;
        public ImageView dislikeView = null;
        public Button actionButton = null;
        public TextView titleView = null;
        public TextView descView = null;
        public TextView sourceView = null;
        public LinearLayout appInfoLayout = null;
        public MediationViewBinder binder = null;
    }

    public static class TripleImageHolder extends AdViewHolder {
        public ImageView imageFirst = null;
        public ImageView imageSecond = null;
        public ImageView imageThird = null;
    }

    public static class PosterImageHolder extends AdViewHolder {
        public ImageView posterImage = null;
    }

    public static class IconImageHolder extends AdViewHolder {
        public ImageView iconImage = null;
    }

    public static class CoverImageHolder extends AdViewHolder {
        public ImageView coverImage = null;
    }

    /**
     * The holder getAdView creates; mediaContainer is the frame the mediation binder is told to
     * use as the media view.
     */
    public static class VideoHolder extends AdViewHolder {
        public FrameLayout mediaContainer = null;
    }

    /**
     * Reuses convertView when one is given, so the same row view and holder serve successive ads;
     * otherwise it inflates a new row with no parent.
     */
    public static View getAdView(ViewGroup viewGroup, View convertView, TTFeedAd ad, Activity activity, TTNativeAd.AdInteractionListener adInteractionListener) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.mediation_listitem_ad_large_video, null, false);

            VideoHolder holder = new VideoHolder();
            holder.titleView = view.findViewById(R.id.tv_listitem_ad_title);
            holder.descView = view.findViewById(R.id.tv_listitem_ad_desc);
            holder.sourceView = view.findViewById(R.id.tv_listitem_ad_source);
            holder.mediaContainer = view.findViewById(R.id.iv_listitem_video);
            holder.iconView = view.findViewById(R.id.iv_listitem_icon);
            holder.dislikeView = view.findViewById(R.id.iv_listitem_dislike);
            holder.actionButton = view.findViewById(R.id.btn_listitem_creative);
            RelativeLayout logoLayout = view.findViewById(R.id.tt_ad_logo);
            holder.appInfoLayout = view.findViewById(R.id.app_info);
            TextView appName = view.findViewById(R.id.app_name);
            TextView authorName = view.findViewById(R.id.author_name);
            TextView packageSize = view.findViewById(R.id.package_size);
            TextView permissionsUrl = view.findViewById(R.id.permissions_url);
            TextView permissionsContent = view.findViewById(R.id.permissions_content);
            TextView privacyAgreement = view.findViewById(R.id.privacy_agreement);
            TextView versionName = view.findViewById(R.id.version_name);

            // The ids given here name the same views the holder looked up above, so the SDK and
            // this class address the same widgets in the one layout.
            holder.binder = new MediationViewBinder.Builder(R.layout.mediation_listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .sourceId(R.id.tv_listitem_ad_source)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .iconImageId(R.id.iv_listitem_icon)
                    .build();
            // The tag is how a recycled view hands its holder back on the next call.
            view.setTag(holder);
        }
        // A non-null convertView must come from an earlier getAdView call, because its tag is cast
        // to VideoHolder and any other tag type throws ClassCastException.
        AdViewHolder adViewHolder = (VideoHolder) view.getTag();
        bindAdView(view, adViewHolder, ad, adViewHolder.binder, activity, adInteractionListener);
        return view;
    }

    /**
     * container is cast to ViewGroup for registerViewForInteraction, so it must be one. The order
     * is dislike setup, click registration, then texts, icon and button.
     */
    public static void bindAdView(View container, AdViewHolder adViewHolder, TTFeedAd ad, MediationViewBinder binder, Activity activity, TTNativeAd.AdInteractionListener adInteractionListener) {
        // When the ad supports dislike, each bind creates a new dislike dialog for this activity
        // and wires the icon to show it; otherwise the icon is hidden if the layout has one.
        if (ad.getMediationManager().hasDislike()) {
            TTAdDislike dislikeDialog = ad.getDislikeDialog(activity);
            adViewHolder.dislikeView.setVisibility(View.VISIBLE);
            adViewHolder.dislikeView.setOnClickListener(new DislikeClickListener(dislikeDialog));
        } else if (adViewHolder.dislikeView != null) {
            adViewHolder.dislikeView.setVisibility(View.GONE);
        }
        ad.getComplianceInfo();
        // The app info block is hidden on every bind.
        adViewHolder.appInfoLayout.setVisibility(View.GONE);
        // Views that trigger a normal ad click
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(container);
        clickViews.add(adViewHolder.sourceView);
        clickViews.add(adViewHolder.titleView);
        clickViews.add(adViewHolder.descView);
        clickViews.add(adViewHolder.iconView);
        // At most one branch matches because the holder types are sibling subclasses, and a plain
        // AdViewHolder adds no image views. A VideoHolder gives six click views: container,
        // source, title, description, icon and media frame.
        if (adViewHolder instanceof CoverImageHolder) {
            CoverImageHolder holder = (CoverImageHolder) adViewHolder;
            clickViews.add(holder.coverImage);
        } else if (adViewHolder instanceof IconImageHolder) {
            IconImageHolder holder = (IconImageHolder) adViewHolder;
            clickViews.add(holder.iconImage);
        } else if (adViewHolder instanceof PosterImageHolder) {
            PosterImageHolder holder = (PosterImageHolder) adViewHolder;
            clickViews.add(holder.posterImage);
        } else if (adViewHolder instanceof VideoHolder) {
            VideoHolder holder = (VideoHolder) adViewHolder;
            clickViews.add(holder.mediaContainer);
        } else if (adViewHolder instanceof TripleImageHolder) {
            TripleImageHolder holder = (TripleImageHolder) adViewHolder;
            clickViews.add(holder.imageFirst);
            clickViews.add(holder.imageSecond);
            clickViews.add(holder.imageThird);
        }
        // Views that trigger the creative action (download, call, details)
        ArrayList<View> creativeViews = new ArrayList<>();
        creativeViews.add(adViewHolder.actionButton);
        // Hands the click and creative lists, the listener and the binder to the ad so that taps
        // on those views are handled as ad interactions.
        ad.registerViewForInteraction(activity, (ViewGroup) container, clickViews, creativeViews, null, adInteractionListener, binder);
        adViewHolder.titleView.setText(ad.getTitle());
        adViewHolder.descView.setText(ad.getDescription());
        // A null or empty source is shown as an empty string.
        adViewHolder.sourceView.setText(TextUtils.isEmpty(ad.getSource()) ? "" : ad.getSource());
        // The icon is loaded with Glide only when the ad has an icon with a non-empty URL;
        // otherwise iconView is left as it was.
        String iconUrl = ad.getIcon() != null ? ad.getIcon().getImageUrl() : null;
        if (!TextUtils.isEmpty(iconUrl)) {
            Glide.with(activity).load(iconUrl).into(adViewHolder.iconView);
        }
        Button button = adViewHolder.actionButton;
        // Types 2 and 3 show the ad's button text, or 查看详情 if it is empty. Type 4 falls back to
        // 立即下载. Type 5 always shows 立即拨打 whatever the ad's text is. Any other type hides the
        // button and shows a short toast reading 交互类型异常.
        switch (ad.getInteractionType()) {
            case 2:
            case 3:
                button.setVisibility(View.VISIBLE);
                button.setText(TextUtils.isEmpty(ad.getButtonText()) ? "查看详情" : ad.getButtonText());
                break;
            case 4:
                button.setVisibility(View.VISIBLE);
                button.setText(TextUtils.isEmpty(ad.getButtonText()) ? "立即下载" : ad.getButtonText());
                break;
            case 5:
                button.setVisibility(View.VISIBLE);
                button.setText("立即拨打");
                break;
            default:
                button.setVisibility(View.GONE);
                Toast.makeText(activity, "交互类型异常", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

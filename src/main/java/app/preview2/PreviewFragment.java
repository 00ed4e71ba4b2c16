/*
 * Shows one generated image as a preview in a square, vertical or landscape layout, chosen by the
 * ratio carried in the share info. The Companion factory packs two flags and the share info into
 * the fragment arguments. onViewCreated reads them back into fields, loads the images with Glide
 * into the chosen layout, optionally blurs one into a background view, and shows either a
 * description or a thumbnail grid by category. It then hands the root layout to the host
 * activity's loadUrl. The grid path runs through initRecycler, which observes AdRegistry live data
 * and refills the shared adapter through updateAdapter.
 */
package app.preview2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import solveDex.abs;

import app.image.model.ImageItem;
import app.wallpaper.adapter.ThumbnailHolder;
import app.camera.home.ViewIds;
import app.ui.base.BaseFragment;
import app.ui.adapter.MultiTypeAdapter;
import app.model.entity.CreateResult;
import app.model.entity.ShareInfoEntity;
import app.model.entity.PictureRatio;
import app.ai.result.AdRegistry;
import app.main.helper.ImageBlur;

import kotlin.text.StringsKt;

public final class PreviewFragment extends BaseFragment {

  /**
   * Single factory instance; the static newInstance delegates to it.
   */
  public static final Companion Companion = new Companion();

  /**
   * Read from arguments; when true, both the result and origin images are shown, and with no URLs
   * the fragment hands over to the activity at once.
   */
  public boolean isMultiple;

  public ShareInfoEntity shareInfo;

  public String author;

  public String description;

  public String imageUrl;

  public String originUrl;

  public Integer category;

  public Integer ratio;

  /**
   * When true, the vertical two-image layout hides the share info block and the work detail row.
   */
  public boolean isOnlySavePic;

  /**
   * One adapter serves whichever layout's recycler is set up; it holds ImageItem rows drawn by
   * ThumbnailHolder, whose clicks are ignored.
   */
  public final MultiTypeAdapter adapter;

  public AdRegistry viewModel;

  /**
   * Lookup cache for findCachedView, keyed by view id; emptied in onDestroyView so it never keeps
   * views from a destroyed hierarchy.
   */
  public Map<Integer, View> viewCache;

  public PreviewFragment() {
    // Registration must precede setItems, or the adapter has no holder for ImageItem rows.
    MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
    multiTypeAdapter.register(ImageItem.class, new ThumbnailHolder(NoOpConsumer.INSTANCE));
    this.adapter = multiTypeAdapter;
    this.viewCache = new LinkedHashMap<>();
  }

  // Observer callback: reloads the adapter with the items that belong to the description.
  public static final void updateAdapter(PreviewFragment fragment, List list) {
    // Only the fragment's description is used for matching; with a null description the adapter is
    // left as it was.
    String sourcePath = fragment.description;
    if (sourcePath != null) {
      AdRegistry localViewModel = fragment.viewModel;
      // viewModel is set by initRecycler before the observer is registered, so it is non-null
      // whenever this callback runs.
      List items = localViewModel.matchImages(sourcePath);
      fragment.adapter.setItems(items);
      fragment.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onInit(Bundle savedInstanceState) {
    // The base class runs first, before the content layout is inflated.
    super.onInit(savedInstanceState);
    // content layout resource id
    inflateView(2131559412);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Arguments are absent if the fragment was built without newInstance; every field then keeps
    // its default (false or null).
    Bundle arguments = getArguments();
    if (arguments != null) {
      // The factory stores this flag with putSerializable as a Boolean; getBoolean still reads it,
      // because the stored object is a Boolean.
      this.isMultiple = arguments.getBoolean("intentKeyIsMultiple", false);
      this.isOnlySavePic = arguments.getBoolean("isOnlySavePic", false);
      Serializable obj = arguments.getSerializable("intentKeyShareInfo");
      // Anything that is not a ShareInfoEntity becomes null, so a wrong type leaves all derived
      // fields null instead of throwing.
      Object object = obj instanceof ShareInfoEntity ? obj : null;
      this.shareInfo = (ShareInfoEntity) object;
    }
    // Each field below is read from the same CreateResult, null-checked each time; a missing
    // CreateResult leaves them all null.
    ShareInfoEntity shareInfo = this.shareInfo;
    if (shareInfo != null) {
      this.author = shareInfo.getAuthor();

      String descriptionValue;
      CreateResult createResult = shareInfo.getCreateResult();
      if (createResult == null) {
        descriptionValue = null;
      } else {
        descriptionValue = createResult.getUserKeyWord();
      }
      this.description = descriptionValue;

      String imageUrl;
      CreateResult createResult2 = shareInfo.getCreateResult();
      if (createResult2 == null) {
        imageUrl = null;
      } else {
        imageUrl = createResult2.getResultUrl();
      }
      this.imageUrl = imageUrl;

      String originUrlValue;
      CreateResult createResult3 = shareInfo.getCreateResult();
      if (createResult3 == null) {
        originUrlValue = null;
      } else {
        originUrlValue = createResult3.getOriginUrl();
      }
      this.originUrl = originUrlValue;

      Integer categoryValue;
      CreateResult createResult4 = shareInfo.getCreateResult();
      if (createResult4 == null) {
        categoryValue = null;
      } else {
        categoryValue = createResult4.getCategory();
      }
      this.category = categoryValue;

      Integer ratioValue;
      CreateResult createResult5 = shareInfo.getCreateResult();
      if (createResult5 == null) {
        ratioValue = null;
      } else {
        // The ratio travels as a string; for example "2" becomes 2, while "abc" or an empty string
        // becomes null, which later selects no layout.
        String it = createResult5.getRatio();
        if (it == null) {
          ratioValue = null;
        } else {
          ratioValue = StringsKt.toIntOrNull(it);
        }
      }
      this.ratio = ratioValue;
    }
    // Multiple mode without any image to show: hand over to the host activity.
    if (this.isMultiple
        && (this.imageUrl == null || this.imageUrl.length() == 0)
        && (this.originUrl == null || this.originUrl.length() == 0)) {
      // The activity is only acted on if it is an abs; any other host is ignored and the fragment
      // still returns early.
      FragmentActivity activity = getActivity();
      abs previewActivity = activity instanceof abs ? (abs) activity : null;
      if (previewActivity != null) {
        previewActivity.saveAndFinish(null);
      }
      // Returning here also skips the final loadUrl call.
      return;
    }
    // Branch order: a value equal to SQUARE goes to the square layout, then VERTICAL, then
    // LANDSCAPE; a null or unmatched ratio shows no layout but still reaches loadUrl.
    Integer ratio = this.ratio;
    if (!(ratio != null && ratio.intValue() == PictureRatio.SQUARE.getValue())) {
      if (!(ratio != null && ratio.intValue() == PictureRatio.VERTICAL.getValue())) {
        if (ratio != null && ratio.intValue() == PictureRatio.LANDSCAPE.getValue()) {
          // Single-image mode with a result URL: loadBlurInto shows the result and blurs it into
          // the background; otherwise both the origin and result images are loaded side by side.
          if (!this.isMultiple && !(this.imageUrl == null || this.imageUrl.length() == 0)) {
            loadBlurInto((AppCompatImageView) findView(ViewIds.landscape_img));
            ((ConstraintLayout) findView(ViewIds.landscape_layout)).setVisibility(0);
            ((AppCompatImageView) findView(ViewIds.landscape_img)).setVisibility(0);
            ((AppCompatImageView) findView(ViewIds.landscape_origin_img)).setVisibility(8);
          } else {
            // A null or empty URL is passed straight to Glide here, since this branch runs
            // whenever the blur condition fails.
            Glide.with(this).load(this.originUrl).into((AppCompatImageView) findView(ViewIds.landscape_origin_img));
            Glide.with(this).load(this.imageUrl).into((AppCompatImageView) findView(ViewIds.landscape_img));
            ((ConstraintLayout) findView(ViewIds.landscape_layout)).setVisibility(0);
            ((AppCompatImageView) findView(ViewIds.landscape_img)).setVisibility(0);
            ((AppCompatImageView) findView(ViewIds.landscape_origin_img)).setVisibility(0);
          }
          // Category 0 shows the user keyword text; category 1 shows the thumbnail grid; any other
          // value or null shows neither.
          Integer landscapeCategory = this.category;
          if (landscapeCategory != null && landscapeCategory.intValue() == 0) {
            ((AppCompatTextView) findView(ViewIds.landscape_description)).setText(this.description);
            ((AppCompatTextView) findView(ViewIds.landscape_description)).setVisibility(0);
          } else if (landscapeCategory != null && landscapeCategory.intValue() == 1) {
            initRecycler((RecyclerView) findView(ViewIds.landscape_recycler_view));
          }
          // The author label is only set when non-empty, so the layout's default text stays
          // otherwise.
          String str4 = this.author;
          if (!(str4 == null || str4.length() == 0)) {
            ((AppCompatTextView) findView(ViewIds.landscape_authorTv)).setText("@ " + this.author);
          }
          ((LinearLayout) findView(ViewIds.landscape_work_detail)).setVisibility(0);
        }
      } else {
        // Unlike the landscape and square layouts, the single image here goes into the origin view
        // and the result view is hidden.
        if (!this.isMultiple && !(this.imageUrl == null || this.imageUrl.length() == 0)) {
          loadBlurInto((AppCompatImageView) findView(ViewIds.vertical_origin_img));
          ((ConstraintLayout) findView(ViewIds.vertical_layout)).setVisibility(0);
          ((AppCompatImageView) findView(ViewIds.vertical_img)).setVisibility(8);
          ((AppCompatImageView) findView(ViewIds.vertical_origin_img)).setVisibility(0);
          // Description and grid are only handled in this single-image branch; the two-image
          // vertical branch below shows neither.
          Integer verticalCategory = this.category;
          if (verticalCategory != null && verticalCategory.intValue() == 0) {
            ((AppCompatTextView) findView(ViewIds.vertical_description)).setText(this.description);
            ((AppCompatTextView) findView(ViewIds.vertical_description)).setVisibility(0);
          } else if (verticalCategory != null && verticalCategory.intValue() == 1) {
            initRecycler((RecyclerView) findView(ViewIds.vertical_recycler_view));
          }
          String str7 = this.author;
          if ((str7 == null || str7.length() == 0 ? 1 : 0) == 0) {
            ((AppCompatTextView) findView(ViewIds.vertical_authorTv)).setText("@ " + this.author);
          }
          ((LinearLayout) findView(ViewIds.vertical_work_detail)).setVisibility(0);
        } else {
          // Here the blur is drawn only into the background, while the two plain loads below fill
          // the foreground views.
          loadBackground();
          Glide.with(this).load(this.originUrl).into((AppCompatImageView) findView(ViewIds.vertical_origin_img));
          Glide.with(this).load(this.imageUrl).into((AppCompatImageView) findView(ViewIds.vertical_img));
          ((ConstraintLayout) findView(ViewIds.vertical_layout)).setVisibility(0);
          ((AppCompatImageView) findView(ViewIds.vertical_img)).setVisibility(0);
          ((AppCompatImageView) findView(ViewIds.vertical_origin_img)).setVisibility(0);
          ((ConstraintLayout) findView(ViewIds.share_info)).setVisibility(this.isOnlySavePic ? 8 : 0);
          // The author label is skipped entirely in save-only mode, matching the hidden work
          // detail row below.
          if (!this.isOnlySavePic) {
            String str11 = this.author;
            if ((str11 == null || str11.length() == 0 ? 1 : 0) == 0) {
              ((AppCompatTextView) findView(ViewIds.vertical_authorTv)).setText("@ " + this.author);
            }
          }
          ((LinearLayout) findView(ViewIds.vertical_work_detail)).setVisibility(this.isOnlySavePic ? 8 : 0);
        }
      }
    } else {
      // Same choice as the landscape layout: blur plus one image when single with a URL, both
      // images otherwise.
      if (!this.isMultiple && !(this.imageUrl == null || this.imageUrl.length() == 0)) {
        loadBlurInto((AppCompatImageView) findView(ViewIds.square_img));
        ((ConstraintLayout) findView(ViewIds.square_layout)).setVisibility(0);
        ((AppCompatImageView) findView(ViewIds.square_origin_img)).setVisibility(8);
        ((AppCompatImageView) findView(ViewIds.square_img)).setVisibility(0);
      } else {
        Glide.with(this).load(this.originUrl).into((AppCompatImageView) findView(ViewIds.square_origin_img));
        Glide.with(this).load(this.imageUrl).into((AppCompatImageView) findView(ViewIds.square_img));
        ((ConstraintLayout) findView(ViewIds.square_layout)).setVisibility(0);
        ((AppCompatImageView) findView(ViewIds.square_img)).setVisibility(0);
        ((AppCompatImageView) findView(ViewIds.square_origin_img)).setVisibility(0);
      }
      // Same category rule as the other layouts: 0 for description text, 1 for the grid.
      Integer card = this.category;
      if (card != null && card.intValue() == 0) {
        ((AppCompatTextView) findView(ViewIds.square_description)).setText(this.description);
        ((AppCompatTextView) findView(ViewIds.square_description)).setVisibility(0);
        // Logs only on the description path.
        Log.d("tag---", "category = " + this.category);
      } else if (card != null && card.intValue() == 1) {
        initRecycler((RecyclerView) findView(ViewIds.square_recycler_view));
      }
      String str9 = this.author;
      if ((str9 == null || str9.length() == 0 ? 1 : 0) == 0) {
        ((AppCompatTextView) findView(ViewIds.square_authorTv)).setText("@ " + this.author);
      }
      ((LinearLayout) findView(ViewIds.square_work_detail)).setVisibility(0);
    }
    // Runs after any layout branch, including when no layout matched.
    FragmentActivity activity = getActivity();
    abs previewActivity = activity instanceof abs ? (abs) activity : null;
    if (previewActivity != null) {
      previewActivity.loadUrl((ConstraintLayout) findView(ViewIds.rootView));
    }
  }

  // Blurs the image into the background view; the listener consumes the result.
  public final void loadBackground() {
    // The listener takes over display of the loaded image, and the plain load result never reaches
    // the view.
    Glide.with(this).load(this.imageUrl).listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          Context context = PreviewFragment.this.getContext();
          if (context != null) {
            PreviewFragment previewFragment = PreviewFragment.this;
            if (resource != null) {
              // Assumes Glide delivered a BitmapDrawable; the blur takes radius 25, and a null
              // result leaves the background unchanged.
              Bitmap bitmap = ImageBlur.blur(context, ((BitmapDrawable) resource).getBitmap(), 25, false);
              if (bitmap != null) {
                ImageView view = (ImageView) previewFragment.findView(ViewIds.bg_img_view);
                Resources resources = previewFragment.getResources();
                view.setImageDrawable(new BitmapDrawable(resources, bitmap));
                ((ImageView) previewFragment.findView(ViewIds.bg_img_view)).setAlpha(0.7F);
              }
            }
          }
          // Returning true tells Glide the resource was handled, so it does not set the unblurred
          // image on the background target.
          return true;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // Returning false lets Glide apply its normal failure handling to the target.
          return false;
        }
      }).into((ImageView) findView(ViewIds.bg_img_view));
  }

  public final void initRecycler(RecyclerView recyclerView) {
    // ViewModelProvider scoped to this fragment yields the same AdRegistry on repeated calls.
    this.viewModel = new ViewModelProvider(this).get(AdRegistry.class);
    recyclerView.setVisibility(0);
    recyclerView.setAdapter(this.adapter);
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Without an activity, the recycler is shown with the adapter but gets no layout manager, no
      // observer and no loading.
      recyclerView.setLayoutManager(new GridLayoutManager(activity, 12));
      // Observed with the fragment's view as lifecycle owner.
      this.viewModel.getBlockCacheLiveData().observe(getViewLifecycleOwner(), items -> updateAdapter(this, items));
      // Loading is started after observing, so the first emission reaches updateAdapter.
      this.viewModel.loadCategories(activity);
    }
  }

  // Shows the image in the given view and also blurs it into the background view.
  public final void loadBlurInto(AppCompatImageView imageView) {
    // Same blur as loadBackground, but the target here is the given foreground view.
    Glide.with(this).load(this.imageUrl).listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          Context context = PreviewFragment.this.getContext();
          if (context != null) {
            PreviewFragment previewFragment = PreviewFragment.this;
            if (resource != null) {
              Bitmap bitmap = ImageBlur.blur(context, ((BitmapDrawable) resource).getBitmap(), 25, false);
              if (bitmap != null) {
                ImageView view = (ImageView) previewFragment.findView(ViewIds.bg_img_view);
                Resources resources = previewFragment.getResources();
                view.setImageDrawable(new BitmapDrawable(resources, bitmap));
                ((ImageView) previewFragment.findView(ViewIds.bg_img_view)).setAlpha(0.7F);
              }
            }
          }
          // Returning false lets Glide also set the unblurred image on imageView, so one load
          // fills both views.
          return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          return false;
        }
      }).into(imageView);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The base view hierarchy is gone after this, so cached views must be dropped.
    clearViewCache();
  }

  public void clearViewCache() {
    this.viewCache.clear();
  }

  /**
   * Returns the cached view for id i, or finds it in the current root and caches it; a miss or an
   * absent root returns null and caches nothing.
   */
  public View findCachedView(int i) {
    Map<Integer, View> map = this.viewCache;
    View value = map.get(i);
    if (value == null) {
      View view = this.getView();
      if (view != null) {
        value = view.findViewById(i);
        if (value != null) {
          map.put(i, value);
          return value;
        }
      }
      value = null;
    }
    return value;
  }

  /**
   * Static entry that forwards to the Companion instance.
   */
  public static Fragment newInstance(boolean boolMultiple, boolean isOnlySavePic, ShareInfoEntity shareInfo) {
    return Companion.newInstance(boolMultiple, isOnlySavePic, shareInfo);
  }

  public static final class Companion {
    public Companion() {}

    public final Fragment newInstance(boolean boolMultiple, boolean isOnlySavePic, ShareInfoEntity shareInfo) {
      Fragment fragment = new PreviewFragment();
      Bundle bundle = new Bundle();
      // Stored as a Serializable Boolean, matching the getBoolean read in onViewCreated.
      bundle.putSerializable("intentKeyIsMultiple", Boolean.valueOf(boolMultiple));
      // A null shareInfo is stored as null, and onViewCreated then leaves all derived fields null.
      bundle.putSerializable("intentKeyShareInfo", (Serializable) shareInfo);
      // Read back under the same key in onViewCreated; the key strings must match exactly.
      bundle.putBoolean("isOnlySavePic", isOnlySavePic);
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}

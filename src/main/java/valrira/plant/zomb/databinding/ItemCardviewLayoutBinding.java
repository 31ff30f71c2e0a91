/*
 * Typed access to the views of layout item_cardview_layout and to two bindable values: the Item
 * shown on the card and an IAWithDiffUtil.ButtonHandler that receives the card's clicks. The
 * inflate and bind methods pass the item_cardview_layout id to ViewDataBinding and cast the
 * result. A subclass implements both setters, which store values into the protected fields and
 * queue a view refresh.
 */
package valrira.plant.zomb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import valrira.plant.zomb.IAWithDiffUtil;
import valrira.plant.zomb.Item;
import valrira.plant.zomb.R;

@SuppressWarnings("unchecked")
public abstract class ItemCardviewLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from a view the subclass has found;
   * modLikeIv is the target of the like click.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView modDescTv;

  @NonNull
  public final ImageView modLikeIv;

  @NonNull
  public final TextView modTitleTv;

  @Bindable
  protected Item mItem;

  /**
   * Stays null until setButtonHandler runs; getButtonHandler returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected IAWithDiffUtil.ButtonHandler mButtonHandler;

  protected ItemCardviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView modDescTv, ImageView modLikeIv, TextView modTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.modDescTv = modDescTv;
    this.modLikeIv = modLikeIv;
    this.modTitleTv = modTitleTv;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setButtonHandler(@Nullable IAWithDiffUtil.ButtonHandler buttonHandler);

  @Nullable
  public IAWithDiffUtil.ButtonHandler getButtonHandler() {
    return mButtonHandler;
  }

  @NonNull
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardviewLayoutBinding>inflateInternal(inflater, R.layout.item_cardview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root to its
    // own container.
    return ViewDataBinding.<ItemCardviewLayoutBinding>inflateInternal(inflater, R.layout.item_cardview_layout, null, false, component);
  }

  @NonNull
  public static ItemCardviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_cardview_layout inflation.
    return (ItemCardviewLayoutBinding)bind(component, view, R.layout.item_cardview_layout);
  }
}

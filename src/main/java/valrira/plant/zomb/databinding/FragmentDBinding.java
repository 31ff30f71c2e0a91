/*
 * Typed access to the views of layout fragment_d and to three bindable values: an Item whose text
 * and image fill the card, a Button whose title labels the download control, and a
 * DF.ButtonHandler that receives clicks. The static inflate and bind methods pass the fragment_d
 * layout id to ViewDataBinding and cast the result to this type. A subclass implements the
 * setters, which store values into the protected fields and schedule the views to be refreshed.
 * The getters return those stored values unchanged.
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

import com.google.android.material.imageview.ShapeableImageView;

import valrira.plant.zomb.Button;
import valrira.plant.zomb.DF;
import valrira.plant.zomb.Item;
import valrira.plant.zomb.R;

@SuppressWarnings("unchecked")
public abstract class FragmentDBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once by the constructor from views the subclass has already
   * located, and are never reassigned.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dtv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView ttv;

  /**
   * Stays null until setItem is called; the subclass reads it on each rebind, and getItem returns
   * it.
   */
  @Bindable
  protected Item mItem;

  @Bindable
  protected Button mButtonText;

  @Bindable
  protected DF.ButtonHandler mButtonHandler;

  protected FragmentDBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView dtv, ImageView icon, ShapeableImageView image, ImageView like,
      TextView ttv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dtv = dtv;
    this.icon = icon;
    this.image = image;
    this.like = like;
    this.ttv = ttv;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setButtonText(@Nullable Button buttonText);

  @Nullable
  public Button getButtonText() {
    return mButtonText;
  }

  public abstract void setButtonHandler(@Nullable DF.ButtonHandler buttonHandler);

  @Nullable
  public DF.ButtonHandler getButtonHandler() {
    return mButtonHandler;
  }

  @NonNull
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app has installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDBinding>inflateInternal(inflater, R.layout.fragment_d, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the inflated root is not attached anywhere and its layout parameters are
    // not resolved against a parent.
    return ViewDataBinding.<FragmentDBinding>inflateInternal(inflater, R.layout.fragment_d, null, false, component);
  }

  @NonNull
  public static FragmentDBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_d layout, since the layout id
    // given here decides which binding is built.
    return (FragmentDBinding)bind(component, view, R.layout.fragment_d);
  }
}

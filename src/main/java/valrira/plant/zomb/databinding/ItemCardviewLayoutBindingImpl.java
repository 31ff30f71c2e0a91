/*
 * Fills the image and two texts of item_cardview_layout from the Item. A click on the root card
 * goes to the handler's itemClick, and a click on the like icon goes to likeButtonClick with the
 * current Item. Setters raise bits in mDirtyFlags and schedule a rebind; executeBindings takes the
 * bits under the lock and refreshes only the dirty groups, with 0x4 meaning refresh everything.
 * The like icon uses one fixed callback that reads mItem and mButtonHandler at click time. The
 * card click uses a cached listener that receives the handler on each rebind.
 */
package valrira.plant.zomb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import valrira.plant.zomb.BA;
import valrira.plant.zomb.BR;
import valrira.plant.zomb.IAWithDiffUtil;
import valrira.plant.zomb.Item;
import valrira.plant.zomb.R;

public class ItemCardviewLayoutBindingImpl extends ItemCardviewLayoutBinding implements valrira.plant.zomb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has no expression, so it is found by its id and stored at slot 5 of the
        // six-slot bindings array.
        sViewsWithIds.put(R.id.card, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView modImage;
    // listeners
    private OnClickListenerImpl mButtonHandlerItemClickAndroidViewViewOnClickListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCardviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        // Views found through their tags have those tags cleared; card, found by id, is left as it
        // is.
        this.rootCard.setTag(null);
        this.modImage = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.modImage.setTag(null);
        this.modDescTv.setTag(null);
        this.modLikeIv.setTag(null);
        this.modTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new valrira.plant.zomb.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so that the first pass fills every view and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout has no buttonText, so that id returns false.
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else if (BR.buttonHandler == variableId) {
            setButtonHandler((IAWithDiffUtil.ButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock pairs with the read-and-clear step in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setButtonHandler(@Nullable IAWithDiffUtil.ButtonHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setter that runs after this point
            // triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemItemImgName = null;
        java.lang.String itemItemDescription = null;
        valrira.plant.zomb.Item item = mItem;
        java.lang.String itemItemName = null;
        IAWithDiffUtil.ButtonHandler buttonHandler = mButtonHandler;
        OnClickListenerImpl buttonHandlerItemClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 is the item bit plus the full-refresh bit; a null item leaves the three values
        // null, and they are still applied below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.itemImgName
                    itemItemImgName = item.getItemImgName();
                    // read item.itemDescription
                    itemItemDescription = item.getItemDescription();
                    // read item.itemName
                    itemItemName = item.getItemName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null handler the local listener stays null, and the card's click listener
                // is removed below.
                if (buttonHandler != null) {
                    // read (buttonHandler::itemClick)
                    buttonHandlerItemClickAndroidViewViewOnClickListener = (((mButtonHandlerItemClickAndroidViewViewOnClickListener == null) ? (mButtonHandlerItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mButtonHandlerItemClickAndroidViewViewOnClickListener).setValue(buttonHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rootCard.setOnClickListener(buttonHandlerItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BA.loadImage(this.modImage, itemItemImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modDescTv, itemItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modTitleTv, itemItemName);
        }
        // Only the full-refresh bit reaches this block, so the like listener is set once. A
        // setItem alone gives flags 0x1, and 0x1 & 0x4 is 0, so it skips this block; that works
        // because the callback reads the fields when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.modLikeIv.setOnClickListener(mCallback1);
        }
    }
    // callback for the like icon: passes the bound item to the handler
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        valrira.plant.zomb.Item item = mItem;
        IAWithDiffUtil.ButtonHandler buttonHandler = mButtonHandler;
        // A click before any handler is set does nothing; a null item is passed on as null.
        if (buttonHandler != null) {
            buttonHandler.likeButtonClick(item);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IAWithDiffUtil.ButtonHandler value;
        public OnClickListenerImpl setValue(IAWithDiffUtil.ButtonHandler value) {
            this.value = value;
            // Returns null for a null handler, so setOnClickListener receives null and the
            // listener is cleared.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view passed on is the root card, since this listener is only set there.
            this.value.itemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

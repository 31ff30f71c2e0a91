/*
 * Copies an Item's name, description and image, a Button's title and three click handlers onto the
 * fragment_d views. Each setter stores its value, raises one bit in mDirtyFlags and schedules a
 * rebind. executeBindings later takes and clears those bits under the lock, computes only the
 * values whose group is dirty, and then writes them to the views. Bit 0x8 means a full refresh and
 * is part of every group mask, so the constructor's invalidateAll makes the first pass fill all
 * views. Three listener classes hold the current DF.ButtonHandler and forward clicks to its back,
 * download and like methods.
 */
package valrira.plant.zomb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import valrira.plant.zomb.BA;
import valrira.plant.zomb.BR;
import valrira.plant.zomb.DF;
import valrira.plant.zomb.Item;
import valrira.plant.zomb.R;

public class FragmentDBindingImpl extends FragmentDBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cardView has no binding expression, so it is located by its id and stored at slot 7 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.Button downloadButton;
    // listeners
    private OnClickListenerImpl1 mButtonHandlerOnBackClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener;

    public FragmentDBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, with slot 7 taken from the id recorded above and
        // the rest from tags on the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // These views were found through their tags, which are cleared once found; cardView was
        // found by id and is left alone.
        this.dtv.setTag(null);
        this.icon.setTag(null);
        this.image.setTag(null);
        this.like.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.downloadButton = (android.widget.Button) bindings[6];
        this.downloadButton.setTag(null);
        this.ttv.setTag(null);
        // Registers this binding on the root view so that a later bind on the same view returns
        // this object.
        setRootTag(root);
        // Schedules the first executeBindings with the full-refresh bit, replacing the all-ones
        // starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Any other id returns false so the caller knows this layout lacks that variable, and a
        // wrong type for a known id throws ClassCastException.
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else if (BR.buttonText == variableId) {
            setButtonText((valrira.plant.zomb.Button) variable);
        }
        else if (BR.buttonHandler == variableId) {
            setButtonHandler((DF.ButtonHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears the
            // flags in one step.
            mDirtyFlags |= 0x1L;
        }
        // Informs any property-change callbacks registered on this binding, then asks for a rebind
        // on a later frame rather than updating the views now.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setButtonText(@Nullable valrira.plant.zomb.Button ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    public void setButtonHandler(@Nullable DF.ButtonHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Because the flags are cleared inside the lock, a setter that runs after this point
            // raises its bit again and triggers another pass, so no change is lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemItemImgName = null;
        java.lang.String itemItemDescription = null;
        valrira.plant.zomb.Item item = mItem;
        java.lang.String itemItemName = null;
        java.lang.String buttonTextTitle = null;
        valrira.plant.zomb.Button buttonText = mButtonText;
        DF.ButtonHandler buttonHandler = mButtonHandler;
        OnClickListenerImpl1 buttonHandlerOnBackClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 buttonHandlerOnLikeClickedAndroidViewViewOnClickListener = null;

        // Mask 0x9 is the item bit plus the full-refresh bit. For example, after only setItem the
        // flags are 0x1: 0x1 & 0x9 is nonzero, so the item text is read, while 0x1 & 0xa and 0x1 &
        // 0xc are zero, so the label and listeners are left as they are.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the three strings stay null and are still written below, so
                // both texts become empty.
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
        if ((dirtyFlags & 0xaL) != 0) {



                // Mask 0xa covers the buttonText bit and the full-refresh bit; a null Button
                // leaves the title null.
                if (buttonText != null) {
                    // read buttonText.title
                    buttonTextTitle = buttonText.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                // A null handler leaves all three listeners null, so the views below lose their
                // click listeners. Otherwise each cached listener is created once and receives the
                // current handler through setValue.
                if (buttonHandler != null) {
                    // read (buttonHandler::onBackClicked)
                    buttonHandlerOnBackClickedAndroidViewViewOnClickListener = (((mButtonHandlerOnBackClickedAndroidViewViewOnClickListener == null) ? (mButtonHandlerOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mButtonHandlerOnBackClickedAndroidViewViewOnClickListener).setValue(buttonHandler));
                    // read (buttonHandler::onDownloadClicked)
                    buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener = (((mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener == null) ? (mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mButtonHandlerOnDownloadClickedAndroidViewViewOnClickListener).setValue(buttonHandler));
                    // read (buttonHandler::onLikeClicked)
                    buttonHandlerOnLikeClickedAndroidViewViewOnClickListener = (((mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener == null) ? (mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mButtonHandlerOnLikeClickedAndroidViewViewOnClickListener).setValue(buttonHandler));
                }
        }
        // Views are written only after every value has been read, and each write block uses the
        // same mask as the block that read its values.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dtv, itemItemDescription);
            // The image name is passed to BA.loadImage whether or not it is null.
            BA.loadImage(this.image, itemItemImgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ttv, itemItemName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.icon.setOnClickListener(buttonHandlerOnBackClickedAndroidViewViewOnClickListener);
            this.like.setOnClickListener(buttonHandlerOnLikeClickedAndroidViewViewOnClickListener);
            this.downloadButton.setOnClickListener(buttonHandlerOnDownloadClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The download button's text comes from the Button's title, not from the Item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadButton, buttonTextTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the handler whose onDownloadClicked receives the clicked view; setValue replaces
         * it on each rebind.
         */
        private DF.ButtonHandler value;
        public OnClickListenerImpl setValue(DF.ButtonHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDownloadClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DF.ButtonHandler value;
        public OnClickListenerImpl1 setValue(DF.ButtonHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private DF.ButtonHandler value;
        public OnClickListenerImpl2 setValue(DF.ButtonHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLikeClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): buttonHandler
        flag 3 (0x8L): null
    flag mapping end*/
}

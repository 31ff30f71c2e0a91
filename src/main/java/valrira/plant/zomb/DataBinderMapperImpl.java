/*
 * Maps layout resources to their binding classes for the data binding library. A layout id is
 * first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected tag before the matching binding is built. The two inner
 * lookups give the reverse maps: tag string to layout id, and bound-variable id to its name. Only
 * fragment_d and item_cardview_layout are known, and anything else yields null, 0 or a null name.
 */
package valrira.plant.zomb;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    private static final int LAYOUT_FRAGMENTD = 1;

    private static final int LAYOUT_ITEMCARDVIEWLAYOUT = 2;

    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_d, LAYOUT_FRAGMENTD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cardview_layout, LAYOUT_ITEMCARDVIEWLAYOUT);
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unknown key, so a layout other than the two known ones
        // skips the switch and returns null. For example, R.layout.fragment_d gives 1 and reaches
        // the fragment_d case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched, so this throws rather than
            // returning null.
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTD: {
                    // The tag must equal this exact string. Any other tag on a fragment_d root
                    // throws instead of building a binding.
                    if ("layout/fragment_d_0".equals(tag)) {
                        return new valrira.plant.zomb.databinding.FragmentDBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_d is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDVIEWLAYOUT: {
                    if ("layout/item_cardview_layout_0".equals(tag)) {
                        return new valrira.plant.zomb.databinding.ItemCardviewLayoutBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_cardview_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // Only the first root view's tag is checked. No case builds a binding here, so the method
        // returns null unless that tag check throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0, the same value the lookup above uses for no
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than the four BR constants, for example 4.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(1);
        // Adds the library's base adapters mapper as this mapper's only dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so that Java builds the table only on first use.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.buttonHandler, "buttonHandler");
            sKeys.put(BR.buttonText, "buttonText");
            sKeys.put(BR.item, "item");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/fragment_d_0", valrira.plant.zomb.R.layout.fragment_d);
            sKeys.put("layout/item_cardview_layout_0", valrira.plant.zomb.R.layout.item_cardview_layout);
        }
    }
}

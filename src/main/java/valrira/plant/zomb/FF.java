/*
 * Favorites page: a vertical RecyclerView backed by IAWithDiffUtil and fed by a LiveData list from
 * Rep. The list source comes from the overridable getItemsLiveData, so a subclass can reuse the
 * whole setup with another query.
 */
package valrira.plant.zomb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FF extends Fragment {
    private RecyclerView ffrv;
    private LinearLayoutManager layoutManager;
    private Rep rep;
    private IAWithDiffUtil itemAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_f, container, false);
        setRecycler(view);
        return view;
    }

    private void setRecycler(View v) {
        rep = new Rep(MyApp.getAppContext());

        ffrv = v.findViewById(R.id.ffrv);
        layoutManager = new LinearLayoutManager(getContext());
        ffrv.setLayoutManager(layoutManager);

        itemAdapter = new IAWithDiffUtil(new IAWithDiffUtil.ItemDiffUtil(), getContext());
        ffrv.setAdapter(itemAdapter);
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, and
        // stops observers piling up when the view is recreated.
        getItemsLiveData(rep).observe(getViewLifecycleOwner(), new Observer<List<Item>>() {
            @Override
            public void onChanged(List<Item> items) {
                // Each new list (favourites here, every item in MF) is diffed against the shown one
                // using ItemDiffUtil.
                itemAdapter.submitList(items);
            }
        });
    }

    /**
     * Hook for the data source; this version asks Rep for the favourite items.
     */
    protected LiveData<List<Item>> getItemsLiveData(Rep rep) {
        return rep.getFavoriteItemsLiveData();
    }
}

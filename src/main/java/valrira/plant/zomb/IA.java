/*
 * RecyclerView adapter that holds two Item lists, all items and favourites, but shows only one of
 * them. Which one is fixed by the favoritePicked flag given at construction. Setting either list
 * replaces it and redraws every row. Each bound row gets its item through data binding and a like
 * icon loaded with Picasso.
 */
package valrira.plant.zomb;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import valrira.plant.zomb.databinding.ItemCardviewLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class IA extends RecyclerView.Adapter<IA.VH> {
    private List<Item> allItems = new ArrayList<>();
    private List<Item> favoriteItems = new ArrayList<>();
    /**
     * Fixed for the adapter's whole life. False reads allItems and true reads favoriteItems, in
     * both getItemCount and onBindViewHolder, so the two stay in step.
     */
    private boolean favoritePicked;
    private Context activityContext;

    public IA(boolean favoritePicked, Context activityContext) {
        this.favoritePicked = favoritePicked;
        this.activityContext = activityContext;
    }

    /**
     * The passed list is kept by reference, and notifyDataSetChanged rebinds every row because no
     * finer change is reported.
     */
    public void setAllItems(List<Item> items) {
        allItems = items;
        notifyDataSetChanged();
    }

    public void setFavoriteItems(List<Item> items) {
        favoriteItems = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is created here, and VH then gets it again from the root view through
        // DataBindingUtil.bind.
        ItemCardviewLayoutBinding binding = ItemCardviewLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Item item;
        if(!favoritePicked)
            item = allItems.get(position);
        else
            item = favoriteItems.get(position);

        holder.binding.setItem(item);
        setLike(holder.binding.modLikeIv, item);
        Log.d("logs", "pos - " + position);
    }

    /**
     * Picks the filled heart for a liked item and the empty one otherwise.
     */
    public static void setLike(ImageView imageView, Item item) {
        if (item.isLike()) {
            Picasso.get().load(R.drawable.likk).into(imageView);
        } else {
            Picasso.get().load(R.drawable.unlike).into(imageView);
        }
    }

    @Override
    public int getItemCount() {
        if(!favoritePicked)
            return allItems.size();
        else
            return favoriteItems.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        private ItemCardviewLayoutBinding binding;

        public VH(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(Item item) {
            binding.setItem(item);
            binding.executePendingBindings();
        }
    }

}

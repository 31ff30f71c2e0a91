/*
 * List adapter for Item cards that lets DiffUtil work out row changes from each submitted list.
 * Each view holder owns one binding and one ButtonHandler, created together and wired into the
 * layout once. A like click flips the item's flag, saves it through Rep and redraws the rows. An
 * item click opens DF for the item currently bound to that card, on top of the activity's content
 * container.
 */
package valrira.plant.zomb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import valrira.plant.zomb.databinding.ItemCardviewLayoutBinding;

public class IAWithDiffUtil extends ListAdapter<Item, IAWithDiffUtil.VH> {
    private Context activityContext;

    public IAWithDiffUtil(@NonNull ItemDiffUtil diffCallback, Context activityContext) {
        super(diffCallback);
        this.activityContext = activityContext;
    }

    /**
     * Inner (non-static), so it can call the adapter's notifyDataSetChanged and use its
     * activityContext.
     */
    public class ButtonHandler {
        private Item item;
        private int position;
        private Rep rep = new Rep(MyApp.getAppContext());
        private ItemCardviewLayoutBinding binding;

        public ButtonHandler(ItemCardviewLayoutBinding binding) {
            this.binding = binding;
        }

        /**
         * Changes the passed Item object in place and swaps the icon at once, then saves the item.
         * notifyDataSetChanged rebinds every row from the current list.
         */
        public void likeButtonClick(Item item) {
            if (item.isLike()) {
                Picasso.get().load(R.drawable.unlike).into(binding.modLikeIv);
                item.setLike(false);
                rep.updateItemInDatabase(item);
                notifyDataSetChanged();
            } else {
                Picasso.get().load(R.drawable.likk).into(binding.modLikeIv);
                item.setLike(true);
                rep.updateItemInDatabase(item);
                notifyDataSetChanged();
            }
        }

        /**
         * The stored context must be a FragmentActivity, or the cast fails. DF is added over
         * R.id.content rather than replacing it, and goes on the back stack that DF's back button
         * pops.
         */
        public void itemClick(View view) {
            FragmentTransaction transaction = ((FragmentActivity) activityContext).getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content, new DF(binding.getItem())).addToBackStack(null).commit();
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCardviewLayoutBinding binding = ItemCardviewLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(getItem(position));
    }

    static class ItemDiffUtil extends DiffUtil.ItemCallback<Item> {
        @Override
        public boolean areItemsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // Rows are matched by database id, so two Items with id 5 count as the same row even
            // if their names differ.
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // Contents are compared through Item.equals, which covers every field including like,
            // so a like change alone rebinds that row.
            return oldItem.equals(newItem);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        private ItemCardviewLayoutBinding binding;
        private ButtonHandler handler;
        public VH(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // One handler per holder, set once here. It reads the item from the binding, so a
            // recycled holder needs no new handler.
            handler = new ButtonHandler(binding);
            binding.setButtonHandler(handler);

        }

        public void bind(Item item) {
            binding.setItem(item);
            binding.executePendingBindings();
            // Set after the binding, so this item's like flag decides the icon and not the flag of
            // the row the holder showed before.
            if (item.isLike()) {
                Picasso.get().load(R.drawable.likk).into(binding.modLikeIv);
            } else {
                Picasso.get().load(R.drawable.unlike).into(binding.modLikeIv);
            }
        }

    }

}

/*
 * Loads an image that is bundled in the app's assets under far/ into an ImageView with Picasso,
 * given its file name inside that folder.
 */
package valrira.plant.zomb;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class BA {
    public static void loadImage(ImageView imageView, String imageUrl) {
        Picasso.get().load(Uri.parse("file:///android_asset/far/" + imageUrl)).into(imageView);
    }
}

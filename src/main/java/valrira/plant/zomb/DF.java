/*
 * Detail screen for one Item, built with data binding from fragment_d and driven by the inner
 * ButtonHandler. The item travels in the fragment arguments and is bound along with a button-title
 * holder, and its like flag picks the heart icon. The download button works in two stages through
 * that shared title. The first click shows a downloading state for two seconds, after which the
 * title reads install. A later click then either opens a store page or copies the item's bundled
 * file out and hands it to a viewer. Liking writes the item back through Rep, and back pops the
 * host activity's fragment stack.
 */
package valrira.plant.zomb;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

import valrira.plant.zomb.databinding.FragmentDBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DF extends Fragment {
    private FragmentDBinding binding;
    /**
     * Holds the button title. Its text is the state that onDownloadClicked branches on, and it is
     * set on the binding again after each change so the shown text updates.
     */
    private Button button;
    /**
     * Set in onAttach and used by onBackClicked to reach the activity's fragment manager.
     */
    private FragmentActivity activityContext;
    private static final int REQUEST_WRITE_PERMISSION = 123;
    private View detailsView;
    private Item detailsItem;

    /**
     * Only this constructor supplies the item. It keeps the item in the arguments, which the
     * framework hands back to a recreated fragment.
     */
    public DF(Item item) {
        super();
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", item);
        setArguments(arguments);
    }

    /**
     * The framework uses this form when it recreates the fragment. onCreateView then takes the
     * item from the restored arguments.
     */
    public DF() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        detailsItem = (Item) requireArguments().getSerializable("item");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_d, container, false);
        detailsView = binding.getRoot();
        ButtonHandler buttonHandler = new ButtonHandler(binding, detailsItem);
        button = new Button(getResources().getString(R.string.down));
        binding.setItem(detailsItem);
        binding.setButtonHandler(buttonHandler);
        binding.setButtonText(button);
        // Sets the starting heart icon, which onLikeClicked swaps afterwards.
        setLike(binding, detailsItem);

        // Asks for both storage permissions only when at least one is missing, and returns the
        // view without waiting for the answer.
        if (!hasStoragePermissions()) {
            requestStoragePermissions();
        }

        return detailsView;
    }

    /**
     * An inner (non-static) class, so it shares the fragment's button field and calls getString,
     * getResources and startActivity on the fragment.
     */
    public class ButtonHandler {
        private Item detailsItem;
        private FragmentDBinding binding;
        private Rep rep = new Rep(MyApp.getAppContext());

        public ButtonHandler(FragmentDBinding binding, Item detailsItem) {
            this.detailsItem = detailsItem;
            this.binding = binding;
        }

        /**
         * Both checks read the same title. With the title down, the first block switches it to
         * downloading and starts a two-second timer, and the second check fails. Once the timer
         * has set install, the next click skips the first block and runs the install branch.
         */
        public void onDownloadClicked(View view) {

            if (!button.getTitle().equals(getString(R.string.install))) {
                button.setTitle(getResources().getString(R.string.downloading));
                binding.setButtonText(button);
                // Duration and interval are both 2000 ms and onTick is empty, so only onFinish has
                // an effect.
                new CountDownTimer(2000, 2000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        button.setTitle(view.getResources().getString(R.string.install));
                        binding.setButtonText(button);
                    }
                }.start();
            }

            if (button.getTitle().equals(getResources().getString(R.string.install))) {
                //Проверяем наличие приложения с пакетом
                PackageManager packageManager = getActivity().getPackageManager();
                // If the target package is absent, the user is sent to its store page instead of
                // getting the file.
                if (!isPackageInstalled("com.mojang.minecraftpe", packageManager)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Задаём флаг выдачи прав
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Задаём данные
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe&hl=ru&gl=US"));
                    // Запускаем
                    startActivity(intent);
                } else {
                    // The copy keeps the asset's file name and goes inside the app's own external
                    // files directory.
                    File mcpackageFile = new File(getContext().getExternalFilesDir(null), detailsItem.getItemFileName());
                    if (!mcpackageFile.exists()) {
                        try {
                            mcpackageFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                        try (InputStream inputStream = getContext().getAssets().open("burner/" + detailsItem.getItemFileName());
                             OutputStream outputStream = new FileOutputStream(mcpackageFile)) {
                            byte[] buffer = new byte[inputStream.available()];
                            int byteCount;
                            while ((byteCount = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, byteCount);
                            }
                            outputStream.flush();
                            // The authority is the package name plus .minecampf. It must match a
                            // FileProvider declared for the app, or getUriForFile throws
                            // IllegalArgumentException.
                            Uri packageURI = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".minecampf", mcpackageFile);
                            Intent intent = new Intent(Intent.ACTION_VIEW, packageURI);
                            // The read grant lets the receiving app open the content URI.
                            // No-history keeps that activity off the back stack once the user
                            // leaves it.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        /**
         * Flips the bound item's like flag, swaps the icon to match and saves the item through
         * Rep.
         */
        public void onLikeClicked(View view) {
            if (detailsItem.isLike()) {
                Picasso.get().load(R.drawable.unlike).into(binding.like);
                detailsItem.setLike(false);
                rep.updateItemInDatabase(detailsItem);
            } else {
                Picasso.get().load(R.drawable.likk).into(binding.like);
                detailsItem.setLike(true);
                rep.updateItemInDatabase(detailsItem);
            }
        }

        /**
         * Pops the transaction that added this fragment, since IAWithDiffUtil.itemClick puts that
         * transaction on the back stack.
         */
        public void onBackClicked(View view) {
            activityContext.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Static, so it needs only the binding and the item. It shows the filled heart for a liked
     * item and the empty one otherwise.
     */
    private static void setLike(FragmentDBinding binding, Item item) {
        if (item.isLike()) {
            Picasso.get().load(R.drawable.likk).into(binding.like);
        } else {
            Picasso.get().load(R.drawable.unlike).into(binding.like);
        }
    }

    @Override
    public void onAttach(@NonNull Activity context) {
        // Stored before the super call. The cast means the host must be a FragmentActivity.
        activityContext = (FragmentActivity) context;
        super.onAttach(context);
    }

    /**
     * getPackageInfo with flags 0 succeeds only for an installed package, so its
     * NameNotFoundException means not installed.
     */
    private boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(
                this.getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                1337
        );
    }
    /**
     * True only when both write and read external storage are granted.
     */
    private boolean hasStoragePermissions() {
        return ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

}

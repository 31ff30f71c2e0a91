/*
 * Main screen: a ViewPager2 holds the two pages that FA supplies and is linked to a TabLayout.
 * TabLayoutMediator names each tab by its position, so tab 0 is the MF page and tab 1 is the FF
 * page. The tab texts must follow FA's page order.
 */
package valrira.plant.zomb;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class Adoptee extends FragmentActivity {
    private FA adapter;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        adapter = new FA(Adoptee.this);
        viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(adapter);
        tabLayout = findViewById(R.id.tl);
        // The new Rep is not stored anywhere, so only its constructor runs here, with the
        // application context.
        new Rep(MyApp.getAppContext());
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch(position) {
                    case 0:
                        tab.setText(R.string.mods);
                        break;
                    case 1:
                        tab.setText(R.string.favorites);
                        break;
                }
            }
        }).attach();
    }
}

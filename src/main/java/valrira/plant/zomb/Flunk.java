/*
 * An activity that only shows the act_load layout.
 */
package valrira.plant.zomb;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Flunk extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_load);
    }

}

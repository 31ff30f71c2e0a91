/*
 * Splash screen: a three-second countdown fills a circular progress bar and a percent label. It
 * then starts Adoptee and finishes itself, so back does not return here.
 */
package valrira.plant.zomb;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EErie extends AppCompatActivity {
    private ProgressBar circleProgressBar;
    private TextView percentTextView;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_act);
        circleProgressBar = findViewById(R.id.circleProgressBar);
        percentTextView = findViewById(R.id.percentTextView);
        makeAnimation();
    }

    private void makeAnimation() {
        circleProgressBar.setProgress(0);
        // Ticks are requested every millisecond, but how many actually arrive depends on the main
        // thread.
        timer = new CountDownTimer(3000, 1) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Turns time left into percent done. At 3000 ms left, (300000 - 3000) / 3000 = 99,
                // shown as 1%. At 1500 ms it is 49, shown as 51%. At 30 ms or less the division
                // gives 0, shown as 100%.
                percentTextView.setText(100 - ((millisUntilFinished * 100 - 3000) / 3000) + "%");
                circleProgressBar.setProgress(100 - (int) ((millisUntilFinished * 100 - 3000) / 3000));
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(EErie.this, Adoptee.class));
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // A screen closed before the countdown ends opens nothing.
        timer.cancel();
        super.onDestroy();
    }
}

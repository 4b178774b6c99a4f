package com.pelnodor.qiaoliguoji.module.cart.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelnodor.qiaoliguoji.module.cart.fragment.CartFragment;
import com.pelnodor.qiaoliguoji.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The cart as a screen of its own (opened from the shop browser): the cart fragment without
 * arguments, so its back button shows; that button posts MessageEvent(2), which closes this screen.
 */
public class CartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CartFragment()).commit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (event.getMessage() == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

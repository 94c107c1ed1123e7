/*
 * Lets a tester play the bidding exchange for the ad given to setBiddingAd. onCreate shows the
 * ad's price and level and fills the price field with that price. Each button parses the fields,
 * sends a win or loss notice and closes the dialog. setBiddingAd has to come before the first
 * show, because onCreate reads biddingAd at once.
 */
package com.unity3d.player.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.player.R;

/**
 * Simulated bidding: shows the ad's price and level, and sends a win or a loss notice with the
 * price and loss reason typed in.
 */
public class BiddingAdExchangeDialog extends Dialog {
    /**
     * Implemented by the ad under bid; the dialog reads price and level once, in onCreate, and
     * reports the outcome through the two notices.
     */
    public interface IBiddingAd {
        void sendWinNotification(int price);
        void sendLossNotification(int reason, int winPrice);
        int getPrice();
        String getPriceLevel();
    }

    private IBiddingAd biddingAd;
    private EditText priceField, reasonField;

    public BiddingAdExchangeDialog(Activity activity) { super(activity); }

    public void setBiddingAd(IBiddingAd biddingAd) { this.biddingAd = biddingAd; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("模拟竞价");
        setContentView(R.layout.dialog_bidding);
        int price = biddingAd.getPrice();
        ((TextView) findViewById(R.id.ad_price)).setText("广告价格：" + price + "\n价格等级：" + biddingAd.getPriceLevel());
        priceField = findViewById(R.id.price);
        reasonField = findViewById(R.id.reason);
        priceField.setText(String.valueOf(price));
        findViewById(R.id.win).setOnClickListener(v -> {
            Integer winPrice = number(priceField);
            if (winPrice == null) return;
            biddingAd.sendWinNotification(winPrice);
            dismiss();
        });
        findViewById(R.id.loss).setOnClickListener(v -> {
            Integer reason = number(reasonField), winPrice = number(priceField);
            // Both fields must parse; if either fails, its toast shows, the dialog stays open and
            // nothing is sent.
            if (reason == null || winPrice == null) return;
            biddingAd.sendLossNotification(reason, winPrice);
            dismiss();
        });
    }

    /** The field's number, or null after a toast asking for one. */
    private Integer number(EditText field) {
        try {
            // Trimming lets spaces around the digits pass; an empty field or a number beyond int
            // range throws and yields null.
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}

package com.symetor.fintech.app.commons.chat.router;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.router.transfer.TransferProvider;

/**
 * Route "/Chat/ChatRouterDemoActivity": a list of the chat screens; each button opens one through
 * the chat module's provider ("/Chat/ChatProviderImp").
 */
public class ChatRouterDemoActivity extends Activity {
    private static final String[] SCREENS = {"ChatActivity", "NewChatActivity", "HBChatActivity", "XaChatActivity"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // screen is final so each click listener captures its own button's name.
        for (final String screen : SCREENS) {
            Button button = new Button(this);
            button.setText(screen);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The provider is looked up again on every click, not cached when the screen
                    // is created.
                    Object provider = CCBRouter.getInstance().build("/Chat/ChatProviderImp").go();
                    // instanceof is false for null too, so an unregistered route still reaches the
                    // direct fallback.
                    if (provider instanceof TransferProvider) {
                        ((TransferProvider) provider).show(ChatRouterDemoActivity.this, screen);
                    } else {
                        // Creating the provider directly opens the same screen when the router
                        // does not return a TransferProvider.
                        new ChatProviderImp().show(ChatRouterDemoActivity.this, screen);
                    }
                }
            });
            column.addView(button);
        }
        setContentView(column);
    }
}

package com.symetor.fintech.app.commons.chat.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.symetor.fintech.app.commons.chat.ChatActivity;
import com.symetor.fintech.app.commons.chat.HBChatActivity;
import com.symetor.fintech.app.commons.chat.NewChatActivity;
import com.symetor.fintech.app.commons.chat.xiongan.XaChatActivity;
import com.symetor.fintech.app.commons.router.transfer.TransferProvider;

/**
 * The chat module's service behind route "/Chat/ChatProviderImp": opens the assistant chat screen
 * named by serviceName (the simple class name: "ChatActivity", "NewChatActivity", "HBChatActivity"
 * or "XaChatActivity"); any other name opens ChatActivity.
 */
public class ChatProviderImp implements TransferProvider {

    @Override
    public void show(Context context, String serviceName) {
        Intent intent = new Intent(context, screenFor(serviceName));
        // Starting an Activity from a context that is not an Activity, such as the application
        // context, needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static Class<?> screenFor(String serviceName) {
        // Matching is exact and case-sensitive. Null, unknown names and "ChatActivity" itself all
        // fall through to ChatActivity.
        if ("NewChatActivity".equals(serviceName)) {
            return NewChatActivity.class;
        } else if ("HBChatActivity".equals(serviceName)) {
            return HBChatActivity.class;
        } else if ("XaChatActivity".equals(serviceName)) {
            return XaChatActivity.class;
        }
        return ChatActivity.class;
    }
}

package com.symetor.fintech.app.commons.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symetor.fintech.app.commons.chat.enity.MessageInfo;
import com.symetor.fintech.app.commons.chat.router.ChatProviderImp;
import com.symetor.fintech.app.commons.ga.http.standin.BackendStandInServer;
import com.symetor.fintech.app.commons.ga.ui.ScreenStandIn;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assistant chat, opened through the Chat group's provider as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ScreenStandIn.server();
        ScreenStandIn.logIn();
    }

    @AfterClass
    public static void stopServer() {
        ScreenStandIn.stop();
    }

    @Test
    public void sendsTheQuestionInTheSessionAndShowsTheAnswer() {
        server.answer("/qa-service/qaSrv/register", chatEnvelope("{\"SESSION_ID\":\"S-42\"}"));
        server.answer("/qa-service/qaSrv/getHotWordList", chatEnvelope("{\"LIST1\":[]}"));
        server.answer("/qa-service/qaSrv/getHotQuestionList", chatEnvelope("{\"LIST1\":[]}"));
        server.answer("/qa-service/qaSrv/chat", chatEnvelope(
                "{\"STANDARD_ANSWER\":\"Bring your ID card to any service hall.\",\"RESULT_TYPE\":\"01\",\"ANSWER_TYPE\":\"1\"}"));

        new ChatProviderImp().show(RuntimeEnvironment.getApplication(), "ChatActivity");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        ScreenStandIn.await("the session", () -> !server.received("/qa-service/qaSrv/register").isEmpty()
                && "S-42".equals(activity.SESSION_ID));

        // the voice button can be hit and swaps the field for the hold-to-talk text, and back
        View voice = activity.findViewById(R.id.emotion_voice);
        assertTrue("the voice button has no size", voice.getWidth() > 0 && voice.getHeight() > 0);
        voice.performClick();
        assertTrue(activity.findViewById(R.id.voice_text).isShown());
        voice.performClick();
        assertTrue(activity.findViewById(R.id.edit_text).isShown());

        ((EditText) activity.findViewById(R.id.edit_text)).setText("How do I renew my ID card?");
        activity.findViewById(R.id.emotion_send).performClick();
        // the chat list's rows
        final List<MessageInfo> rows = activity.chatAdapter.getData();
        ScreenStandIn.await("the answer", () -> {
            MessageInfo last = rows.get(rows.size() - 1);
            return last.getType() == 1 && "Bring your ID card to any service hall.".equals(last.getContent());
        });
        boolean asked = false;
        for (MessageInfo row : rows) {
            asked |= row.getType() == 2 && "How do I renew my ID card?".equals(row.getContent());
        }
        assertTrue("the question is in the list", asked);

        // typing asks for suggestions ("01"); the send button asks the question ("03")
        List<BackendStandInServer.Received> sent = server.received("/qa-service/qaSrv/chat");
        JSONObject entity = sent.get(sent.size() - 1).json().getJSONObject("msgEntity");
        assertEquals("How do I renew my ID card?", entity.getString("QUESTION"));
        assertEquals("03", entity.getString("FUNCTION_ID"));
        assertEquals("S-42", entity.getString("SESSION_ID"));
    }

    @Test
    public void theAnswerIsShownWhenTheUserTypesAgainBeforeItArrives() {
        server.answer("/qa-service/qaSrv/register", chatEnvelope("{\"SESSION_ID\":\"S-43\"}"));
        server.answer("/qa-service/qaSrv/getHotWordList", chatEnvelope("{\"LIST1\":[]}"));
        server.answer("/qa-service/qaSrv/getHotQuestionList", chatEnvelope("{\"LIST1\":[]}"));
        server.answer("/qa-service/qaSrv/chat", chatEnvelope(
                "{\"STANDARD_ANSWER\":\"Any service hall issues it.\",\"RESULT_TYPE\":\"01\",\"ANSWER_TYPE\":\"1\"}"));

        new ChatProviderImp().show(RuntimeEnvironment.getApplication(), "ChatActivity");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
        ScreenStandIn.await("the session", () -> "S-43".equals(activity.SESSION_ID));

        EditText edit = activity.findViewById(R.id.edit_text);
        edit.setText("Where do I get a passport?");
        activity.findViewById(R.id.emotion_send).performClick();
        // the next question is begun before the answer is back
        edit.setText("And");
        final List<MessageInfo> rows = activity.chatAdapter.getData();
        ScreenStandIn.await("the answer", () -> {
            MessageInfo last = rows.get(rows.size() - 1);
            return last.getType() == 1 && "Any service hall issues it.".equals(last.getContent());
        });
    }

    @Test
    public void theSuggestionReplyToTypingBeforeSendingFillsTheSuggestions() {
        typedThenSentBeforeTheSuggestionsArrive(ChatActivity.class);
    }

    @Test
    public void theSuggestionReplyToTypingBeforeSendingFillsTheSuggestionsOfNewChat() {
        typedThenSentBeforeTheSuggestionsArrive(NewChatActivity.class);
    }

    @Test
    public void theSuggestionReplyToTypingBeforeSendingFillsTheSuggestionsOfHBChat() {
        typedThenSentBeforeTheSuggestionsArrive(HBChatActivity.class);
    }

    /**
     * Types, then sends before the reply to the typing is handled: that reply fills the
     * suggestions, the question's reply the chat, once.
     */
    private void typedThenSentBeforeTheSuggestionsArrive(Class<? extends Activity> screen) {
        server.answer("/qa-service/qaSrv/chat", chatEnvelope("{\"STANDARD_ANSWER\":\"Any hall.\",\"RESULT_TYPE\":\"01\","
                + "\"ANSWER_TYPE\":\"1\",\"QUESTION_LIST\":[{\"QUESTION_NAME\":\"Where is a hall?\"}]}"));
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text)).setText("Where");
        activity.findViewById(R.id.emotion_send).performClick();
        RecyclerView chat = activity.findViewById(R.id.chat_list);
        List<MessageInfo> rows = ((BaseQuickAdapter<MessageInfo, ?>) chat.getAdapter()).getData();
        ScreenStandIn.await("the suggestions and one answer", () -> {
            int answers = 0;
            for (MessageInfo row : rows) {
                answers += row.getType() != 2 && ("Any hall.".equals(row.getContent()) || "Any hall.".equals(row.getBody())) ? 1 : 0;
            }
            return activity.findViewById(R.id.lx_lin).getVisibility() == View.VISIBLE && answers == 1;
        });
    }

    private static String chatEnvelope(String msgEntity) {
        return "{\"msgHead\":{\"sys_tx_status\":\"00\",\"sys_resp_code\":\"200\",\"sys_resp_desc\":\"ok\"},"
                + "\"msgEntity\":" + msgEntity + "}";
    }
}

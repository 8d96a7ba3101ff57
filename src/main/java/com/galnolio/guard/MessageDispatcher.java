package com.galnolio.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageDispatcher
{
    /** Entry class of the loaded extension: init(Context, Handler, String) gets this dispatcher's handler. */
    public static final String ENTRY_CLASS = "com.misarel.everisk.stub.Entry";

    public static MessageDispatcher instance;

    public Handler workerHandler;
    public Handler extensionHandler;
    public Looper looper;
    public Map<Integer, Object> pending;
    public boolean started;

    /**
     * Runs on the dispatcher's looper. It buffers messages in pending until the extension handler
     * arrives with message 200.
     */
    public class MessageCallback implements Handler.Callback
    {
        public List<Pair<Integer, Object>> pending;
        public MessageDispatcher dispatcher;

        public MessageCallback()
        {
            this.dispatcher = MessageDispatcher.this;
            this.pending = new java.util.ArrayList<Pair<Integer, Object>>();
        }

        @Override
        public boolean handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 200:
                    Object extHandler = msg.obj;
                    try
                    {
                        if (extHandler instanceof Handler)
                        {
                            dispatcher.extensionHandler = (Handler) extHandler;
                            // Buffered messages are flushed in arrival order before pending is
                            // cleared.
                            for (int i = 0; i < pending.size(); i++)
                            {
                                Pair<Integer, Object> message = pending.get(i);
                                Message o = dispatcher.extensionHandler.obtainMessage(message.first, message.second);
                                dispatcher.extensionHandler.sendMessage(o);
                            }
                            // A null pending marks the handler as installed; from then on, 1000
                            // messages are forwarded directly.
                            pending = null;
                        }
                        else
                        {
                            // A null obj throws NullPointerException here, which the empty catch
                            // swallows.
                            String log = "setupExtensionHandler received object is not Handler. but " + extHandler.getClass().getName();
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    break;
                case 201:
                    Object userCallback = msg.obj;
                    try
                    {
                        // Only JSONObject payloads reach EventDispatcher; anything else is
                        // dropped.
                        if (userCallback instanceof JSONObject)
                        {
                            EventDispatcher.process((JSONObject) userCallback);
                        }
                        else
                        {
                            String log = "handleUserCallback received object is not JSONObject. but " + userCallback.getClass().getName();
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    break;
                case 202:
                    Object dlgData = msg.obj;
                    try
                    {
                        String log = "showDialog for " + dlgData.toString();
                        if (dlgData instanceof HashMap)
                        {
                            HashMap<String, String> map = (HashMap<String, String>) dlgData;
                            String title = map.get("title");
                            String message = map.get("message");
                            String handler = map.get("action");
                            // A missing "action" key throws NullPointerException and is swallowed,
                            // so no dialog is shown. "quit" takes the FileUtil path instead of
                            // showing a dialog.
                            if(handler.equals("quit"))
                            {
                                FileUtil.initialize(StubBootstrap.instance.context);
                            }
                            else
                            {
                                Context context = StubBootstrap.instance.context;

                                // The dialog is posted to the main looper because UI work must run
                                // on the main thread.
                                new Handler(Looper.getMainLooper()).post(new DialogTask(context, title, message, handler));
                            }
                        }
                        else
                        {
                            String detail = "showDialog received object is not HashMap. but " + dlgData.getClass().getName();
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    break;
                case 203:
                    CallbackRegistry.getInstance().handle(msg.obj);
                    break;
                case 204:
                    DeviceIdProvider.instance.handle(msg.obj);
                    break;
                // A pair is forwarded or buffered. If neither state matches, such as a second 200
                // after a flush, it is silently dropped.
                case 1000:
                    Object o = msg.obj;
                    if (!(o instanceof Pair))
                    {
                        String log = "object to send is not pair, but " + o.getClass().getName();
                    }
                    else
                    {
                        Pair<Integer, Object> message = (Pair<Integer, Object>) o;
                        if (pending == null && dispatcher.extensionHandler != null)
                        {
                            Message message2_1 = dispatcher.extensionHandler.obtainMessage(message.first, message.second);
                            dispatcher.extensionHandler.sendMessage(message2_1);
                        }
                        else if (pending != null && dispatcher.extensionHandler == null) {
                            pending.add(message);
                        }
                    }
                    break;
                default:
                {
                    String log = "unexpected message : " + msg.what;
                    break;
                }
            }
            // Always returns true, so the Handler's own handleMessage is never called.
            return true;
        }
    }

    public MessageDispatcher()
    {
        pending = new HashMap<Integer, Object>();
        android.os.HandlerThread thread = new android.os.HandlerThread("RiskStubDispatcher");
        thread.start();
        looper = thread.getLooper();
        workerHandler = new Handler(looper, new MessageCallback());
    }

    public synchronized static MessageDispatcher getInstance()
    {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    public void initWithLoader(ClassLoader classLoader, String callerName)
    {
        if (started) {
            return;
        }
        try {
            Class<?> entry = classLoader.loadClass(ENTRY_CLASS);
            entry.getMethod("init", Context.class, Handler.class, String.class)
                    .invoke(null, StubBootstrap.instance.context, workerHandler, callerName);
            started = true;
        } catch (Throwable e) {
            ErrorReporter.report("-107#" + e.getMessage());
        }
    }

    public void sendMessage(Object obj, int what)
    {
        pending.put(what, obj);
        workerHandler.sendMessage(workerHandler.obtainMessage(1000, new Pair<Integer, Object>(what, obj)));
    }
}

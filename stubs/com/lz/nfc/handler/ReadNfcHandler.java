package com.lz.nfc.handler;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Replacement for the network ID-card reading client: it relays APDUs between the card (over
 * NFC IsoDep) and the reading server at the host and port set by {@link #setTheServer}.
 * Frames both ways are a 2-byte length and a payload. The client opens with "serial|cmd"; the
 * server answers with frames whose first byte says what they are: 1 = an APDU for the card
 * (the card's answer goes back as a frame), 2 = the result (44 bytes of certificate info, then
 * the certificate data), 3 = an error (one byte code).
 * Codes follow the SDK's NFC messages: 0 success, 1 connect, 2 receive, 3 send, 5 card read,
 * 7 no card, 9 bad command.
 */
public class ReadNfcHandler {
    private static final int TIMEOUT_MS = 15000;
    private final Context context;
    private String serial = "";
    private String host;
    private int port;

    public ReadNfcHandler(Context context) {
        this.context = context;
    }

    public void setSerial(String serial) {
        this.serial = serial == null ? "" : serial;
    }

    public void setTheServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public int readCard(Tag tag, String cmd, byte[] certInfo, byte[] certData) {
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        if (isoDep == null) {
            return 7;
        }
        Socket socket = new Socket();
        try {
            try {
                socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
                socket.setSoTimeout(TIMEOUT_MS);
            } catch (IOException e) {
                return 1;
            }
            try {
                isoDep.connect();
            } catch (IOException e) {
                return 5;
            }
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            if (!write(out, (serial + "|" + cmd).getBytes(Charset.forName("UTF-8")))) {
                return 3;
            }
            while (true) {
                byte[] frame;
                try {
                    frame = new byte[in.readUnsignedShort()];
                    in.readFully(frame);
                } catch (IOException e) {
                    return 2;
                }
                if (frame.length == 0) {
                    return 9;
                }
                byte[] payload = new byte[frame.length - 1];
                System.arraycopy(frame, 1, payload, 0, payload.length);
                switch (frame[0]) {
                    case 1: {
                        byte[] answer;
                        try {
                            answer = isoDep.transceive(payload);
                        } catch (IOException e) {
                            return 5;
                        }
                        if (!write(out, answer)) {
                            return 3;
                        }
                        break;
                    }
                    case 2: {
                        int infoLength = Math.min(certInfo.length, payload.length);
                        System.arraycopy(payload, 0, certInfo, 0, infoLength);
                        System.arraycopy(payload, infoLength, certData, 0,
                                Math.min(certData.length, payload.length - infoLength));
                        return 0;
                    }
                    case 3:
                        return payload.length > 0 ? payload[0] & 0xff : 99;
                    default:
                        return 9;
                }
            }
        } catch (IOException e) {
            return 2;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            try {
                isoDep.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static boolean write(DataOutputStream out, byte[] data) {
        try {
            out.writeShort(data.length);
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

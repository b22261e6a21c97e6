/*
 * Replacement for the IPConnection of the Tinkerforge Java bindings (the old API this program
 * calls), written for this project from its callers; the real bindings are not served here. It
 * speaks a plain line protocol over TCP to the brick daemon stand-in (stubs/brickd):
 *   to the daemon:   "enumerate", and "<id> <uid> <function> <args>" (id 0 wants no answer)
 *   from the daemon: "<id> <values>", "enumerate <uid> <stackID> <isNew> <name>" and
 *                    "callback <uid> <function> <args>"
 * Lines are read on the connection's own thread; listeners are called on a separate callback
 * thread, so a listener can call addDevice and wait for its answer.
 */
package com.tinkerforge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class IPConnection {

    /** How long a call waits for the daemon's answer, in ms. */
    static final long TIMEOUT = 2500;

    public static class TimeoutException extends Exception {
        public TimeoutException(String message) {
            super(message);
        }
    }

    public interface EnumerateListener {
        void enumerate(String uid, String name, short stackID, boolean isNew);
    }

    private final Socket socket;
    private final PrintWriter out;
    private final Thread callbackThread;
    private final BlockingQueue<Runnable> callbacks = new LinkedBlockingQueue<Runnable>();
    private final Map<Integer, BlockingQueue<String[]>> answers = new ConcurrentHashMap<Integer, BlockingQueue<String[]>>();
    private final Map<String, Device> devices = new ConcurrentHashMap<String, Device>();
    private final AtomicInteger lastId = new AtomicInteger();
    private volatile EnumerateListener enumerateListener;

    public IPConnection(String host, int port) throws IOException {
        socket = new Socket(host, port);
        out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        final BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        Thread receiveThread = new Thread(new Runnable() {
            public void run() {
                receive(in);
            }
        }, "IPConnection receive " + host + ":" + port);
        callbackThread = new Thread(new Runnable() {
            public void run() {
                dispatch();
            }
        }, "IPConnection callback " + host + ":" + port);
        receiveThread.setDaemon(true);
        callbackThread.setDaemon(true);
        receiveThread.start();
        callbackThread.start();
    }

    /**
     * Asks the daemon for its bricks; each one, and every brick that leaves later, is handed to
     * the listener.
     */
    public void enumerate(EnumerateListener listener) {
        enumerateListener = listener;
        out.println("enumerate");
    }

    /**
     * Binds the device to this connection once the daemon confirms that its UID is in the stack.
     */
    public void addDevice(Device device) throws TimeoutException {
        device.ipcon = this;
        ask(device.uid, "bind");
        devices.put(device.uid, device);
    }

    /** Closes the connection and ends its threads. */
    public void destroy() {
        try {
            socket.close();
        } catch (IOException e) {
        }
        callbackThread.interrupt();
    }

    void send(String uid, String function, Object... args) {
        out.println(line(0, uid, function, args));
    }

    String[] ask(String uid, String function, Object... args) throws TimeoutException {
        int id = lastId.incrementAndGet();
        BlockingQueue<String[]> answer = new ArrayBlockingQueue<String[]>(1);
        answers.put(id, answer);
        try {
            out.println(line(id, uid, function, args));
            String[] values = answer.poll(TIMEOUT, TimeUnit.MILLISECONDS);
            if (values == null) {
                throw new TimeoutException("No answer to " + function + " of " + uid);
            }
            return values;
        } catch (InterruptedException e) {
            throw new TimeoutException("Interrupted while waiting for " + function + " of " + uid);
        } finally {
            answers.remove(id);
        }
    }

    private static String line(int id, String uid, String function, Object... args) {
        StringBuilder line = new StringBuilder(id + " " + uid + " " + function);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        return line.toString();
    }

    private void receive(BufferedReader in) {
        try {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.startsWith("enumerate ")) {
                    final String[] words = line.split(" ", 5);
                    final EnumerateListener listener = enumerateListener;
                    callbacks.add(new Runnable() {
                        public void run() {
                            listener.enumerate(words[1], words[4], Short.parseShort(words[2]), Boolean.parseBoolean(words[3]));
                        }
                    });
                } else if (line.startsWith("callback ")) {
                    final String[] words = line.split(" ");
                    final Device device = devices.get(words[1]);
                    if (device != null) {
                        callbacks.add(new Runnable() {
                            public void run() {
                                device.callback(words[2], Arrays.copyOfRange(words, 3, words.length));
                            }
                        });
                    }
                } else {
                    String[] words = line.split(" ");
                    BlockingQueue<String[]> answer = answers.get(Integer.valueOf(words[0]));
                    if (answer != null) {
                        answer.offer(Arrays.copyOfRange(words, 1, words.length));
                    }
                }
            }
        } catch (IOException e) {
        }
    }

    private void dispatch() {
        try {
            while (true) {
                Runnable callback = callbacks.take();
                try {
                    callback.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } catch (InterruptedException e) {
        }
    }
}

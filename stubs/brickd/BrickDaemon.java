/*
 * Stand-in for the Tinkerforge brick daemon and the bricks of one stack, so that the program can be
 * tried without hardware. It is no rebuild of either: it serves the line protocol of the
 * IPConnection replacement (stubs/com/tinkerforge) on a port of this machine to any number of
 * clients, prints every call it receives, and keeps each brick's state (an LCD's four lines,
 * backlight, cursor and blink; a DC brick's settings and velocity; a joystick's threshold and
 * debounce period), printing an LCD's lines after each change.
 *
 * Start:  java -cp target/robotooor-1.0.jar brickd.BrickDaemon STACKFILE PORT
 * A stack file has one brick a line: "UID, stackID, name" and, for a Master, ", voltage, current"
 * (mV, mA). Lines typed on standard input act on the stack:
 *   joystick UID X Y   moves a joystick (positionReached goes to the client that bound it, when a
 *                      threshold 'i' was set and X, Y lie inside it, no oftener than the debounce)
 *   remove UID         takes a brick away (every enumerating client hears it with isNew false)
 */
package brickd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BrickDaemon {

    /** One brick of the stack and the state its calls left. */
    public static class Brick {
        public final String uid, name;
        public final short stackID;
        /** Last arguments of each call made to this brick, by function; Master readings too. */
        public final Map<String, String> state = new ConcurrentHashMap<String, String>();
        /** An LCD's four lines of 20 characters. */
        public final char[][] lines = new char[4][20];
        Client boundBy;
        long lastCallback;

        Brick(String uid, short stackID, String name) {
            this.uid = uid;
            this.stackID = stackID;
            this.name = name;
            for (char[] line : lines) {
                Arrays.fill(line, ' ');
            }
        }
    }

    /** The bricks of the stack, by UID, in the stack file's order. */
    public final Map<String, Brick> bricks = Collections.synchronizedMap(new LinkedHashMap<String, Brick>());
    /** The clients connected now. */
    public final List<Client> clients = new CopyOnWriteArrayList<Client>();
    private final ServerSocket server;

    /** Reads the stack file and listens on the port (0 takes a free one) of this machine. */
    public BrickDaemon(String stackFile, int port) throws IOException {
        for (String line : Files.readAllLines(Paths.get(stackFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(",");
            Brick brick = new Brick(fields[0].trim(), Short.parseShort(fields[1].trim()), fields[2].trim());
            if (fields.length > 4) {
                brick.state.put("getStackVoltage", fields[3].trim());
                brick.state.put("getStackCurrent", fields[4].trim());
            }
            bricks.put(brick.uid, brick);
        }
        // Listens on the loopback address only, so only programs on this machine can connect; the
        // Tinkerforge brick daemon by default accepts connections from other machines too.
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            public void run() {
                accept();
            }
        }, "BrickDaemon accept");
        accept.start();
        System.out.println("brick daemon stand-in: " + bricks.size() + " bricks from " + stackFile + " on port " + getPort());
    }

    public int getPort() {
        return server.getLocalPort();
    }

    public static void main(String[] args) throws IOException {
        BrickDaemon daemon = new BrickDaemon(args[0], Integer.parseInt(args[1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            daemon.command(line);
        }
    }

    /** A line typed on standard input: "joystick UID X Y" or "remove UID". */
    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        Brick brick = words.length > 1 ? bricks.get(words[1]) : null;
        if (brick != null && words[0].equals("joystick") && words.length == 4) {
            moveJoystick(brick, Short.parseShort(words[2]), Short.parseShort(words[3]));
        } else if (brick != null && words[0].equals("remove")) {
            bricks.remove(brick.uid);
            System.out.println("removed " + brick.uid);
            for (Client client : clients) {
                if (client.enumerating) {
                    client.send("enumerate " + brick.uid + " " + brick.stackID + " false " + brick.name);
                }
            }
        } else {
            System.out.println("commands: joystick UID X Y | remove UID (UID of this stack)");
        }
    }

    private void moveJoystick(Brick joystick, short x, short y) {
        String threshold = joystick.state.get("setPositionCallbackThreshold");
        String[] t = threshold == null ? new String[]{"x"} : threshold.split(" ");
        long debounce = Long.parseLong(joystick.state.getOrDefault("setDebouncePeriod", "0"));
        long now = System.currentTimeMillis();
        if (t[0].equals("i") && joystick.boundBy != null && now - joystick.lastCallback >= debounce
                && x >= Short.parseShort(t[1]) && x <= Short.parseShort(t[2])
                && y >= Short.parseShort(t[3]) && y <= Short.parseShort(t[4])) {
            joystick.lastCallback = now;
            joystick.boundBy.send("callback " + joystick.uid + " positionReached " + x + " " + y);
            System.out.println(joystick.uid + " positionReached " + x + " " + y);
        } else {
            System.out.println(joystick.uid + " moved to " + x + " " + y + ", no callback");
        }
    }

    private void accept() {
        try {
            while (true) {
                final Client client = new Client(server.accept());
                clients.add(client);
                System.out.println("client connected: " + client.socket.getRemoteSocketAddress());
                new Thread(new Runnable() {
                    public void run() {
                        client.serve();
                    }
                }, "BrickDaemon client").start();
            }
        } catch (IOException e) {
        }
    }

    /** One connected program. */
    public class Client {
        final Socket socket;
        final PrintWriter out;
        volatile boolean enumerating;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
        }

        synchronized void send(String line) {
            out.println(line);
        }

        void serve() {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    if (line.equals("enumerate")) {
                        enumerating = true;
                        System.out.println("enumerate");
                        for (Brick brick : bricks.values().toArray(new Brick[0])) {
                            send("enumerate " + brick.uid + " " + brick.stackID + " true " + brick.name);
                        }
                    } else {
                        call(line.split(" ", 3));
                    }
                }
            } catch (IOException e) {
            }
            clients.remove(this);
            System.out.println("client left: " + socket.getRemoteSocketAddress());
        }

        /** words: id, UID, and the function with its arguments; id 0 wants no answer. */
        private void call(String[] words) {
            Brick brick = bricks.get(words[1]);
            System.out.println(words[1] + " " + words[2] + (brick == null ? " (no such brick, no answer)" : ""));
            if (brick == null) {
                return;
            }
            String[] call = words[2].split(" ", 2);
            String function = call[0], args = call.length > 1 ? call[1] : "";
            String answer = null;
            if (function.equals("bind")) {
                brick.boundBy = this;
                answer = "";
            } else if (function.startsWith("get")) {
                answer = function.equals("getConfig") ? brick.state.getOrDefault("setConfig", "false false") : brick.state.get(function);
            } else if (function.startsWith("backlight")) {
                brick.state.put("backlight", function.substring(9).toLowerCase());
            } else if (function.equals("writeLine")) {
                String[] line = args.split(" ", 3);
                String text = line[2];
                char[] chars = brick.lines[Short.parseShort(line[0])];
                for (int i = 0, pos = Short.parseShort(line[1]); i < text.length() && pos + i < chars.length; i++) {
                    chars[pos + i] = text.charAt(i);
                }
            } else if (function.equals("clearDisplay")) {
                for (char[] line : brick.lines) {
                    Arrays.fill(line, ' ');
                }
            } else {
                brick.state.put(function, args);
            }
            if (function.equals("writeLine") || function.equals("clearDisplay")) {
                for (char[] line : brick.lines) {
                    System.out.println("  |" + new String(line) + "|");
                }
            }
            if (answer != null && !words[0].equals("0")) {
                send(words[0] + (answer.isEmpty() ? "" : " " + answer));
            }
        }
    }
}

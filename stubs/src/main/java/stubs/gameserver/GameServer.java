/*
 * Stands in for the game's server. It listens on 127.0.0.1 and answers the frames the client
 * sends, on its socket (a handshake of bytes 10, 10 and the UTF string "so10000", then frames)
 * or in HTTP POST bodies, on the same port.
 * A request frame is an int sequence number, a short length (8 + payload), a long session id and
 * the payload: an unsigned byte command, then its fields. An answer frame is the int sequence
 * number, an int length and the payload: a short command, then its fields; a negative command
 * carries an error message. Strings are a short char count and two bytes per char.
 * Accounts, sessions, ladder scores and red packets are kept in memory.
 *
 * Run: java -cp stubs/target/classes stubs.gameserver.GameServer 28080
 */
package stubs.gameserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {
	static final int COMMON_MESSAGE = -1;
	static final int HEAD_MESSAGE = -2;
	static final int RELOGIN = -4;
	static final int RANK_LIST_SIZE = 50;
	static final int PACKETS_A_DAY = 6;
	/** Packets from this one on (0-based) need a charge on the same day. */
	static final int PAY_LIMIT_FROM = 3;
	static final long PACKET_WAIT = 10 * 60 * 1000L;
	static final long DAY = 24 * 60 * 60 * 1000L;

	static class Account {
		long uid;
		String userName;
		String passwd;
		String nickName;
		boolean ranked;
		int score;
		long rewardDay = -1;
		long packetDay = -1;
		int packetsTaken;
		long nextPacketTime;
	}

	private final ServerSocket server;
	private final Map<String, Account> accounts = new HashMap<>();
	private final Map<Long, Account> sessions = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private long nextUid = 1;

	public GameServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public static void main(String[] args) throws Exception {
		GameServer s = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 28080);
		System.out.println("Game server stand-in on 127.0.0.1:" + s.getPort());
		s.start().join();
	}

	public Thread start() {
		Thread t = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Socket socket = server.accept();
					Thread c = new Thread(() -> serve(socket));
					c.setDaemon(true);
					c.start();
				} catch (IOException e) {
					// closed
				}
			}
		}, "gameServer");
		t.start();
		return t;
	}

	public void close() throws IOException {
		server.close();
	}

	private void serve(Socket socket) {
		try (socket) {
			DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			DataOutputStream out = new DataOutputStream(socket.getOutputStream());
			in.mark(1);
			if (in.read() == 10) {
				in.readUnsignedByte();
				in.readUTF();
				while (true) {
					ByteArrayOutputStream answer = new ByteArrayOutputStream();
					try {
						answerFrame(in, new DataOutputStream(answer));
					} catch (EOFException e) {
						return;
					}
					answer.writeTo(out);
					out.flush();
				}
			}
			in.reset();
			String requestLine = readLine(in);
			int length = 0;
			for (String h = readLine(in); !h.isEmpty(); h = readLine(in))
				if (h.toLowerCase().startsWith("content-length:"))
					length = Integer.parseInt(h.substring(15).trim());
			byte[] body = new byte[length];
			in.readFully(body);
			DataInputStream frames = new DataInputStream(new ByteArrayInputStream(body));
			ByteArrayOutputStream answers = new ByteArrayOutputStream();
			while (requestLine.startsWith("POST ") && frames.available() > 0)
				answerFrame(frames, new DataOutputStream(answers));
			String status = requestLine.startsWith("POST ") ? "200 OK" : "405 Method Not Allowed";
			out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: "
					+ answers.size() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			answers.writeTo(out);
			out.flush();
		} catch (IOException e) {
			// the client went away or sent a broken frame
		}
	}

	private static String readLine(DataInputStream in) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (int c = in.read(); c != '\n'; c = in.read()) {
			if (c < 0)
				throw new EOFException();
			if (c != '\r')
				sb.append((char) c);
		}
		return sb.toString();
	}

	private void answerFrame(DataInputStream in, DataOutputStream out) throws IOException {
		int sn = in.readInt();
		int len = in.readUnsignedShort();
		long session = in.readLong();
		byte[] payload = new byte[len - 8];
		in.readFully(payload);
		byte[] answer = handle(session, new DataInputStream(new ByteArrayInputStream(payload)));
		out.writeInt(sn);
		out.writeInt(answer.length);
		out.write(answer);
	}

	private synchronized byte[] handle(long session, DataInputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		int command = in.readUnsignedByte();
		long now = System.currentTimeMillis();
		switch (command) {
		case 4: { // a new account: sid, lang, version, channel, device, os
			Account a = new Account();
			a.uid = nextUid++;
			a.userName = "player" + a.uid;
			a.passwd = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
			a.nickName = a.userName;
			accounts.put(a.userName, a);
			out.writeShort(command);
			writeUTF(out, a.userName);
			writeUTF(out, a.passwd);
			writeUTF(out, a.nickName);
			out.writeLong(a.uid);
			out.writeLong(newSession(a));
			out.writeLong(now);
			out.writeInt((int) a.uid);
			break;
		}
		case 1: { // login: sid, userName, passwd, otherName, lang, version, channel, device, os
			in.readLong();
			Account a = accounts.get(readUTF(in));
			if (a == null || !a.passwd.equals(readUTF(in)))
				return error(COMMON_MESSAGE, "Wrong user name or password");
			out.writeShort(command);
			out.writeLong(a.uid);
			out.writeLong(newSession(a));
			out.writeLong(now);
			writeUTF(out, a.userName);
			writeUTF(out, a.passwd);
			writeUTF(out, a.nickName);
			out.writeInt((int) a.uid);
			break;
		}
		case 201: case 202: case 203: case 204: { // sid, uid, then the command's own fields
			in.readLong();
			// the player is the uid's: the client sends these right behind its login, before the
			// login's answer has given it a session
			long uid = in.readLong();
			Account a = null;
			for (Account o : accounts.values())
				if (o.uid == uid)
					a = o;
			if (a == null)
				return error(RELOGIN, "Please log in again");
			out.writeShort(command);
			ladder(command, a, in, out, now);
			break;
		}
		default:
			return error(HEAD_MESSAGE, "Unknown command " + command);
		}
		return buf.toByteArray();
	}

	private void ladder(int command, Account a, DataInputStream in, DataOutputStream out, long now) throws IOException {
		if (command == 204) { // the score of a ladder game; the best one counts
			int score = in.readInt();
			if (!a.ranked || score > a.score)
				a.score = score;
			a.ranked = true;
			out.writeInt(1);
			return;
		}
		List<Account> ranking = new ArrayList<>();
		for (Account o : accounts.values())
			if (o.ranked)
				ranking.add(o);
		ranking.sort((x, y) -> x.score != y.score ? Integer.compare(y.score, x.score) : Long.compare(x.uid, y.uid));
		int rank = ranking.indexOf(a) + 1;
		if (command == 201) { // the best scores and the player's rank (0: not ranked)
			int n = Math.min(ranking.size(), RANK_LIST_SIZE);
			out.writeInt(1);
			out.writeInt(rank);
			out.writeShort(n);
			for (int i = 0; i < n; i++) {
				out.writeShort(6);
				out.writeInt(ranking.get(i).score);
			}
		} else if (command == 202) { // a ranked player's reward, once a day
			boolean given = rank > 0 && a.rewardDay != now / DAY;
			if (given)
				a.rewardDay = now / DAY;
			out.writeInt(given ? 1 : 0);
			out.writeInt(rank);
		} else { // red packets: vipLv, type (0 asks, else takes one)
			int vipLv = in.readInt();
			int type = in.readInt();
			if (a.packetDay != now / DAY) {
				a.packetDay = now / DAY;
				a.packetsTaken = 0;
				a.nextPacketTime = 0;
			}
			int gems = packetGems(a.packetsTaken, vipLv);
			boolean taken = type != 0 && a.packetsTaken < PACKETS_A_DAY && now >= a.nextPacketTime;
			if (taken) {
				a.packetsTaken++;
				a.nextPacketTime = now + PACKET_WAIT;
			} else {
				gems = type == 0 && a.packetsTaken < PACKETS_A_DAY ? gems : 0;
			}
			out.writeInt(type);
			out.writeInt(type == 0 || taken ? 1 : 0);
			out.writeInt(PACKETS_A_DAY - a.packetsTaken);
			out.writeInt(a.packetsTaken >= PAY_LIMIT_FROM ? 1 : 0);
			out.writeInt(gems);
			out.writeLong(a.nextPacketTime);
			out.writeLong(now);
		}
	}

	/** Gems in the day's packet number index (0-based): more for later packets and higher vip levels. */
	static int packetGems(int index, int vipLv) {
		return 10 * (index + 1) + 5 * vipLv;
	}

	private long newSession(Account a) {
		long session;
		do {
			session = random.nextLong();
		} while (session == 0 || sessions.containsKey(session));
		sessions.put(session, a);
		return session;
	}

	private static byte[] error(int command, String msg) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		out.writeShort(command);
		writeUTF(out, msg);
		return buf.toByteArray();
	}

	private static void writeUTF(DataOutputStream out, String s) throws IOException {
		out.writeShort(s.length());
		out.writeChars(s);
	}

	private static String readUTF(DataInputStream in) throws IOException {
		char[] chars = new char[in.readShort()];
		for (int i = 0; i < chars.length; i++)
			chars[i] = in.readChar();
		return new String(chars);
	}
}

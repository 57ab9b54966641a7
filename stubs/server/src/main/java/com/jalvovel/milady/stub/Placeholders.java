// Stand-in for the MiLady app's backend server: the small placeholder files it serves (PDF, MP4, PNG).
package com.jalvovel.milady.stub;

import java.awt.*;
import java.awt.image.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

final class Placeholders {
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private Placeholders() {
    }

    /** The bytes served for a relative file path, made from its extension and name. */
    static byte[] of(String path) {
        return CACHE.computeIfAbsent(path, Placeholders::make);
    }

    static String contentType(String path) {
        return Map.of("pdf", "application/pdf", "mp4", "video/mp4", "png", "image/png", "html", "text/html; charset=utf-8")
            .getOrDefault(path.substring(path.lastIndexOf('.') + 1), "application/octet-stream");
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] make(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith(".pdf")) return pdf(name);
        if (path.endsWith(".mp4")) return mp4();
        if (path.endsWith(".png")) return png(new Color(0xC0306A ^ (path.hashCode() & 0x3F3F3F)), 48, 48);
        if (path.endsWith(".html")) return quiz();
        return name.getBytes(StandardCharsets.UTF_8);
    }

    /** A one-page PDF showing the file name, with a correct cross-reference table. */
    private static byte[] pdf(String title) {
        String text = "BT /F1 14 Tf 30 90 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 200] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) sb.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
            .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A lesson quiz page: one yes/no question; answering reports the score through the app's "Android" bridge. */
    private static byte[] quiz() {
        return ("<!DOCTYPE html><html><body><p>Screen every client before re-injection?</p>"
            + "<button onclick=\"Android.quizComplete('1')\">Yes</button>"
            + "<button onclick=\"Android.quizComplete('0')\">No</button></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** An ISO base-media header (ftyp box) and a free box: MP4 bytes with no playable track. */
    private static byte[] mp4() {
        return "\0\0\0\034ftypisom\0\0\2\0isomiso2mp41\0\0\0\020freeMiLadyV1"
            .getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The certificate image: a framed card. */
    static byte[] certificate() {
        return png(new Color(0x7B1E4F), 240, 160);
    }

    private static byte[] png(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(color);
        g.fillRect(4, 4, width - 8, height - 8);
        g.setColor(Color.WHITE);
        g.fillRect(12, 12, width - 24, height - 24);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}

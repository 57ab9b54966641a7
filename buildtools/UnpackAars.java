/*
 * Unpacks each .aar file in name order into its own folder and rewrites the XML under its res
 * folder. Its classes.jar and libs jars are copied into one shared class folder, where a later
 * file with the same path replaces an earlier one. Service files are the exception: they are
 * collected across all jars and written after the loop. Kotlin module files are renamed per AAR,
 * so they do not replace each other.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build tool: unpacks each AAR (for aapt), rewrites the four constructs Debian's aapt v1 rejects in the
 * copies of their resources, and merges every classes.jar and libs/*.jar into one class folder.
 * Usage: java UnpackAars.java AAR_DIR OUT_DIR CLASSES_DIR
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]), out = Paths.get(args[1]), classes = Paths.get(args[2]);
        // Keyed by entry path, and it holds the text joined from every jar that has that service
        // file.
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        Files.createDirectories(classes);
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> s = Files.newDirectoryStream(aarDir, "*.aar")) { s.forEach(aars::add); }
        Collections.sort(aars);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            unzip(Files.newInputStream(aar), dir);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) rewriteResources(res);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (DirectoryStream<Path> s = Files.newDirectoryStream(libs, "*.jar")) { s.forEach(jars::add); }
            // `classes.jar` is copied before the `libs` jars, so on a path clash within one AAR a
            // `libs` jar's file wins.
            for (Path jar : jars) mergeJar(jar, classes, name, services);
        }
        // Written only after every jar is read, so each file holds all providers.
        for (Map.Entry<String, ByteArrayOutputStream> e : services.entrySet()) {
            Path p = classes.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.write(p, e.getValue().toByteArray());
        }
    }

    static void unzip(InputStream in, Path dir) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path p = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target folder, such as "../x", is
                // skipped.
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                // Reads only the current entry's bytes from the zip stream.
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void mergeJar(Path jar, Path classes, String aar, Map<String, ByteArrayOutputStream> services) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Each jar has its own manifest; none of them is copied.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
                if (n.startsWith("META-INF/services/")) {
                    ByteArrayOutputStream b = services.computeIfAbsent(n, k -> new ByteArrayOutputStream());
                    zip.transferTo(b);
                    // The newline keeps one jar's last line from joining the next jar's first
                    // line.
                    b.write('\n');
                    continue;
                }
                if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                    // Non-alphanumeric characters in the AAR name become underscores. For example,
                    // "META-INF/x.kotlin_module" from "lib-a" becomes
                    // "META-INF/x_lib_a.kotlin_module".
                    n = n.replace(".kotlin_module", "_" + aar.replaceAll("[^A-Za-z0-9]", "_") + ".kotlin_module");
                }
                Path p = classes.resolve(n);
                Files.createDirectories(p.getParent());
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * The lazy match makes each styleable block a separate match.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>");
    /**
     * Captures an android: attribute's name whether `format` stands before or after it. Inside a
     * styleable block, `<attr format="dimension" name="android:minWidth"/>` becomes `<attr
     * name="android:minWidth"/>`.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?(name=\"android:[^\"]+\")(?:\\s+format=\"[^\"]*\")?");

    static void rewriteResources(Path res) throws IOException {
        try (var walk = Files.walk(res)) {
            for (Path p : (Iterable<Path>) walk.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(p, StandardCharsets.UTF_8), was = text;
                // Matches values, values-v21 and other qualified values folders.
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                if (values) {
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Both the self-closing form and the empty pair of `<id>` become the same
                    // `item` form.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // Only a dimen whose text ends in "%" is changed: `<dimen
                    // name="a">50%</dimen>` becomes `<item type="dimen" name="a">50%</item>`.
                    text = text.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                    Matcher m = STYLEABLE.matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(ANDROID_ATTR_FORMAT.matcher(m.group()).replaceAll("<attr $1")));
                    m.appendTail(sb);
                    text = sb.toString();
                } else {
                    // Outside values folders every `@id/` reference becomes `@+id/`, which also
                    // declares the id.
                    text = text.replace("=\"@id/", "=\"@+id/");
                }
                // Only files whose text changed are written back.
                if (!text.equals(was)) Files.writeString(p, text, StandardCharsets.UTF_8);
            }
        }
    }
}

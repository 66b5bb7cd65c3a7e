// Build step run by pom.xml (antrun, generate-sources): explodes the AARs that Maven copied, puts their classes on
// the class path, mends their resources for Debian's aapt (v1), runs aapt over the app's and the AARs' resources, and
// writes an R class for every library package from that library's own R.txt with the ids aapt assigned.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class PrepareAndroid {
    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        // Arguments are read as "--key value" pairs. A trailing unpaired argument is dropped, a
        // repeated key keeps its last value, and the leading "--" is optional.
        for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
        Path exploded = Paths.get(o.get("exploded"));
        List<Path> libs = new ArrayList<>();
        // Test AARs are unpacked into test-classes but never added to libs, so their resources,
        // assets and R symbols take no part in the aapt run or the generated R classes.
        for (String key : new String[]{"aars", "test-aars"}) {
            if (!o.containsKey(key) || !Files.isDirectory(Paths.get(o.get(key)))) continue;
            Path classes = Paths.get(o.get(key.equals("aars") ? "classes" : "test-classes"));
            List<Path> aars;
            try (Stream<Path> s = Files.list(Paths.get(o.get(key)))) {
                // Sorting fixes the order, so when two jars hold the same entry, the one from the
                // later file name wins, because unzip replaces existing files.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path dir = exploded.resolve(name);
                // The .done marker is created only after unzip and mendResources return, so an
                // interrupted run unpacks again next time. The jars below are still unzipped into
                // the class directory on every run.
                if (!Files.exists(dir.resolve(".done"))) {
                    unzip(aar, dir);
                    mendResources(dir.resolve("res"));
                    Files.createFile(dir.resolve(".done"));
                }
                Path jar = dir.resolve("classes.jar");
                if (Files.exists(jar)) unzip(jar, classes);
                Path libDir = dir.resolve("libs");
                if (Files.isDirectory(libDir)) {
                    try (Stream<Path> s = Files.list(libDir)) {
                        for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
                    }
                }
                if (key.equals("aars")) libs.add(dir);
            }
        }
        Path gen = Paths.get(o.get("gen"));
        Path symbols = Paths.get(o.get("symbols"));
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m makes aapt write R.java under package directories in the -J folder. The app's res
        // directory is passed before every library's.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", o.get("manifest"), "-I", o.get("framework"), "-S", o.get("res")));
        for (Path l : libs) if (Files.isDirectory(l.resolve("res"))) { cmd.add("-S"); cmd.add(l.resolve("res").toString()); }
        if (Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
        for (Path l : libs) if (Files.isDirectory(l.resolve("assets"))) { cmd.add("-A"); cmd.add(l.resolve("assets").toString()); }
        cmd.addAll(Arrays.asList("-J", gen.toString(), "-F", o.get("apk"), "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Only the exit status is checked. inheritIO sends aapt's messages to this build's
        // console.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // Each R.txt line reads "javaType kind name value", for example "int[] styleable Bar {
        // 0x7f010000, 0x7f010001 }". The split limit of 4 keeps a whole array in the last field.
        // The key is "kind name", here "styleable Bar".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        String appPackage = o.get("package");
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Path l : libs) {
            Path rtxt = l.resolve("R.txt");
            // A missing or empty library R.txt yields no R class for that library.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            String pkg = manifestPackage(l.resolve("AndroidManifest.xml"));
            // The app's own package is skipped, so aapt's R.java in gen is not overwritten. A
            // manifest without a package also skips the library.
            if (pkg == null || pkg.equals(appPackage)) continue;
            // Libraries that share a package merge their keys into one set and so get one R class.
            Set<String> keys = byPackage.computeIfAbsent(pkg, k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
        }
        for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = ids.get(key);
                // A symbol in the library's R.txt that has no id in the app's R.txt is left out.
                if (line == null) continue;
                String[] f = line.split(" ", 4);
                // For arrays, the surrounding braces and spaces are stripped and put back as "{
                // ... }" to form a Java array initializer. Other values are copied as they are.
                String value = f[0].equals("int[]") ? "{ " + f[3].replaceAll("^\\{\\s*|\\s*}$", "") + " }" : f[3];
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." found anywhere in the raw text is taken, without parsing the
        // XML.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    /** aapt v1 refuses aapt2 shorthands: format on android: attrs, bare id tags and forward @id references. */
    static void mendResources(Path res) throws IOException {
        // A library without res has nothing to mend.
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Rules are chosen by the parent folder name's prefix, so qualified folders such as
            // values-v21 or layout-land are included.
            String dir = f.getParent().getFileName().toString();
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8), before = text;
            if (dir.startsWith("values")) {
                // In values files, format is removed from any <attr> that names an android:
                // attribute, with format either after or before name, and <id name="x"/> becomes
                // <item type="id" name="x"/>.
                text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2")
                        .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            } else if (dir.startsWith("layout") || dir.startsWith("xml")) {
                // Every quoted @id/ reference becomes @+id/, so the id is declared where it is
                // first used.
                text = text.replace("\"@id/", "\"@+id/");
            }
            // A file is written back only if a rule changed it.
            if (!text.equals(before)) Files.write(f, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside the target directory, such as
                // "../x", are skipped.
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // REPLACE_EXISTING lets a later jar or a repeated run overwrite files already
                // unpacked. Files.copy reads only the current entry's bytes from the stream.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}

/*
 * Prepares Android inputs for JVM tests without Gradle. main first rewrites the AARs picked for
 * Jetifier in place. It then unzips the main and test AARs and copies their jars' classes into the
 * matching class folders. Next it compiles the app's res and each main AAR's non-empty res with
 * aapt2 and links them all in one aapt2 link call, which also writes R.txt and the app's R
 * sources. Last, writeLibraryRs reads that R.txt to give each library package an R class with the
 * same IDs. Every step reads its settings from the static arg map, which main fills before
 * anything else.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

/**
 * Build step run by Maven (exec:exec) as a JDK single-file program. It does what the Android Gradle plugin
 * would: rewrites the support-library AARs named in "jetify" to AndroidX (Jetifier), puts the classes of the AARs
 * on the class path, links the AARs' resources and the app's over them (the app's values win) with
 * Debian's aapt2 into target/android/resources.ap_ (read by Robolectric) and writes the R classes.
 * Arguments are key=value: target, aars, jetify, testAars, classes, testClasses, res, assets, manifest, aapt2,
 * framework, rOut.
 */
public class AndroidPrep {
    /**
     * Filled once by main and read by every step. Only "jetify" has a fallback, an empty list; the
     * other keys are read with no default.
     */
    static Map<String, String> arg = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Splits at the first '=' only, so "res=a=b" gives key res and value a=b. An argument
        // without '=' makes indexOf return -1 and substring throw. A repeated key keeps its last
        // value.
        for (String a : args) arg.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        Path target = Paths.get(arg.get("target"));
        Path unpacked = target.resolve("aars"), flat = target.resolve("flat");
        Files.createDirectories(flat);
        // Runs before unpack so that the classes and resources taken from those AARs are the
        // rewritten ones.
        jetify(Paths.get(arg.get("aars")), target.resolve("jetified"));
        // Only the main AARs are kept. Test AARs add classes to testClasses, but their resources
        // are never compiled or linked.
        List<Path> mainAars = unpack(Paths.get(arg.get("aars")), unpacked, Paths.get(arg.get("classes")));
        unpack(Paths.get(arg.get("testAars")), unpacked, Paths.get(arg.get("testClasses")));

        // --auto-add-overlay lets the -R overlays added below define resources that no earlier
        // input declares. R.txt is written here so that writeLibraryRs can reuse the IDs from this
        // link.
        List<String> link = new ArrayList<>(List.of(arg.get("aapt2"), "link", "-I", arg.get("framework"),
                "--manifest", arg.get("manifest"), "-o", target.resolve("resources.ap_").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--java", arg.get("rOut"),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        if (Files.isDirectory(Paths.get(arg.get("assets")))) link.addAll(List.of("-A", arg.get("assets")));
        Path app = flat.resolve("app.zip");
        // The app's flat archive is rebuilt on every run, so edits under res always reach the
        // link. Library archives below are reused once they exist.
        Files.deleteIfExists(app);
        run(arg.get("aapt2"), "compile", "--dir", arg.get("res"), "-o", app.toString());
        for (Path aar : mainAars) {
            Path res = aar.resolve("res"), out = flat.resolve(aar.getFileName() + ".zip");
            // An AAR with no res folder, or an empty one, is left out of the link entirely.
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> l = Files.list(res)) {
                if (!l.findAny().isPresent()) continue;
            }
            // Named after the unpacked folder, so a library's compiled archive is reused across
            // runs. Deleting the file forces a recompile.
            if (!Files.exists(out)) run(arg.get("aapt2"), "compile", "--dir", res.toString(), "-o", out.toString());
            link.addAll(List.of("-R", out.toString()));
        }
        // Added after every library overlay. aapt2 applies overlays in order, so the app's value
        // replaces a library's for the same resource name.
        link.addAll(List.of("-R", app.toString()));
        run(link.toArray(new String[0]));
        // Must follow the link, which writes the R.txt this step reads.
        writeLibraryRs(mainAars, target.resolve("R.txt"), Paths.get(arg.get("rOut")));
    }

    /** Replaces each AAR whose file name starts with a name in "jetify" by its AndroidX rewrite. */
    static void jetify(Path aarDir, Path out) throws IOException {
        Files.createDirectories(out);
        // With no "jetify" argument the split yields one empty name, and the isEmpty test below
        // turns it into no matches. Each name is a file-name prefix, e.g. "support-v4" matches
        // support-v4-28.0.0.aar.
        for (String name : arg.getOrDefault("jetify", "").split(",")) {
            try (Stream<Path> s = Files.list(aarDir)) {
                for (Path aar : s.filter(p -> !name.isEmpty() && p.getFileName().toString().startsWith(name))
                        .collect(Collectors.toList())) {
                    Path done = out.resolve(aar.getFileName());
                    // The rewrite is cached under out by file name and is run only when that copy
                    // is missing. It uses Jetifier's default config.
                    if (!Files.exists(done)) {
                        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false,
                                true, false, false, null).transform2(Set.of(new FileMapping(aar.toFile(), done.toFile())), true, false);
                    }
                    // Copies the rewrite back over the original, so unpack and the link read the
                    // AndroidX version from aarDir.
                    Files.copy(done, aar, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Unzips each AAR and extracts its classes.jar and libs/*.jar into the given class folder. */
    static List<Path> unpack(Path aarDir, Path unpacked, Path classes) throws IOException {
        List<Path> result = new ArrayList<>();
        // A missing AAR folder yields an empty list, so an absent testAars folder is tolerated.
        if (!Files.isDirectory(aarDir)) return result;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting fixes the order, so when two jars hold the same class file, the AAR whose
            // name sorts later wins.
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
                // e.g. lib-1.0.aar unpacks to unpacked/lib-1.0. An existing folder is taken as
                // already unpacked and kept as is.
                Path dir = unpacked.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
                if (!Files.isDirectory(dir)) {
                    unzip(new FileInputStream(aar.toFile()), dir, n -> true);
                }
                List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> l = Files.list(dir.resolve("libs"))) {
                        l.forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    // META-INF is dropped except for .kotlin_module files:
                    // META-INF/lib.kotlin_module is kept and META-INF/MANIFEST.MF is not. A listed
                    // jar that is absent is skipped.
                    if (Files.exists(jar)) unzip(new FileInputStream(jar.toFile()), classes,
                            n -> !n.startsWith("META-INF/") || n.endsWith(".kotlin_module"));
                }
                result.add(dir);
            }
        }
        return result;
    }

    /**
     * Writes each kept file entry under to, replacing existing files. Directory entries are
     * skipped because createDirectories makes the parents as files arrive. Closing the
     * ZipInputStream also closes the stream passed in.
     */
    static void unzip(InputStream in, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                Files.createDirectories(out.getParent());
                // Copying from the ZipInputStream reads only the bytes of the current entry.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** One small R class per AAR package, with the symbols of the AAR's R.txt and the values that the link gave. */
    static void writeLibraryRs(List<Path> aars, Path appRTxt, Path rOut) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // Each R.txt line has four space-separated parts. "int layout main 0x7f0b0001" is
            // stored as key "layout main" with value "int 0x7f0b0001". The limit of 4 keeps the
            // rest of a styleable array line, such as "{ 0x1, 0x2 }", in one part.
            String[] p = line.split(" ", 4);
            values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        // Keyed by package in sorted order, so two AARs with the same manifest package merge into
        // one R class. Each TreeSet sorts the field lines and drops duplicates.
        Map<String, Map<String, Set<String>>> packages = new TreeMap<>();
        for (Path aar : aars) {
            Path rTxt = aar.resolve("R.txt");
            // A library with no symbols, or with no package attribute in its manifest, gets no R
            // class.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            Matcher m = pkg.matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Map<String, Set<String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 4) continue;
                String v = values.get(p[1] + " " + p[2]);
                // Symbols that the link did not produce are skipped. Each library field carries
                // the app-wide value, e.g. "int[] styleable Foo { 0x1, 0x2 }" becomes public
                // static int[] Foo = { 0x1, 0x2 };.
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                types.computeIfAbsent(p[1], k -> new TreeSet<>())
                        .add("    public static " + tv[0] + " " + p[2] + " = " + tv[1] + ";\n");
            }
        }
        for (Map.Entry<String, Map<String, Set<String>>> e : packages.entrySet()) {
            String name = e.getKey();
            StringBuilder src = new StringBuilder("package " + name + ";\npublic final class R {\n");
            e.getValue().forEach((t, body) -> src.append("  public static final class ").append(t).append(" {\n")
                    .append(String.join("", body)).append("  }\n"));
            // Package dots become folders, so com.example.lib writes rOut/com/example/lib/R.java.
            Path file = rOut.resolve(name.replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, src.append("}\n"));
        }
    }

    static void run(String... cmd) throws Exception {
        // inheritIO sends aapt2's output to the build log. A nonzero exit stops the build with the
        // full command in the message.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}

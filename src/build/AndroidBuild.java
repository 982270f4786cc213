import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin, generate-sources), with Java's single-file launcher.
 * Maven puts no AAR on a class path, so this unpacks the AARs listed in target/aars.txt and
 * target/test-aars.txt, puts their classes into target/classes and target/test-classes, runs
 * Debian's aapt to make R and the resource table, and writes Robolectric's test_config.properties.
 * Arguments: base=project dir, target=build dir.
 */
public class AndroidBuild {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new LinkedHashMap<>();
        for (String a : args) {
            int i = a.indexOf('=');
            opts.put(a.substring(0, i), a.substring(i + 1));
        }
        File base = new File(opts.get("base"));
        File target = new File(opts.get("target"));
        File classes = new File(target, "classes");
        File testClasses = new File(target, "test-classes");
        List<File> mainAars = readList(new File(target, "aars.txt"));
        List<File> testAars = readList(new File(target, "test-aars.txt"));

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        int n = 0;
        for (File aar : mainAars) {
            File dir = unpack(aar, new File(target, "aar/" + String.format("%02d-", n++) + aar.getName()), classes);
            File res = new File(dir, "res");
            if (res.isDirectory() && res.list().length > 0) resDirs.add(res.getPath());
            File rtxt = new File(dir, "R.txt");
            if (rtxt.isFile() && rtxt.length() > 0) packages.add(manifestPackage(new File(dir, "AndroidManifest.xml")));
        }
        for (File aar : testAars) {
            unpack(aar, new File(target, "aar/" + String.format("%02d-", n++) + aar.getName()), testClasses);
        }

        File manifest = new File(base, "src/main/AndroidManifest.xml");
        File gen = new File(target, "generated-sources/aapt");
        gen.mkdirs();
        File apk = new File(target, "resources.ap_");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.getPath(), "-I", FRAMEWORK, "-J", gen.getPath(),
                "-F", apk.getPath()));
        for (String s : new String[]{"src/main/res", "stubs/res"}) {
            File res = new File(base, s);
            if (res.isDirectory()) {
                cmd.add("-S");
                cmd.add(res.getPath());
            }
        }
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        File assets = new File(base, "src/main/assets");
        if (assets.isDirectory()) {
            cmd.add("-A");
            cmd.add(assets.getPath());
        }
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        File config = new File(testClasses, "com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        String props = "android_merged_manifest=" + manifest.getAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_custom_package=" + manifestPackage(manifest) + "\n";
        Files.write(config.toPath(), props.getBytes(StandardCharsets.UTF_8));
    }

    static List<File> readList(File f) throws IOException {
        List<File> out = new ArrayList<>();
        if (!f.isFile()) return out;
        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return out;
        for (String p : s.split(File.pathSeparator)) out.add(new File(p));
        return out;
    }

    /** Unpacks the AAR once into dir and its jars into classes; returns dir. */
    static File unpack(File aar, File dir, File classes) throws IOException {
        File done = new File(dir, ".unpacked");
        if (done.isFile() && done.lastModified() >= aar.lastModified() && classes.isDirectory()
                && new File(classes, ".aar-" + dir.getName()).isFile()) return dir;
        dir.mkdirs();
        classes.mkdirs();
        try (ZipFile zip = new ZipFile(aar)) {
            Enumeration<? extends ZipEntry> en = zip.entries();
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                File out = new File(dir, e.getName());
                if (e.isDirectory()) continue;
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(e); OutputStream o = new FileOutputStream(out)) {
                    in.transferTo(o);
                }
                String name = e.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    extractJar(out, classes);
                }
            }
        }
        done.createNewFile();
        new File(classes, ".aar-" + dir.getName()).createNewFile();
        return dir;
    }

    static void extractJar(File jar, File classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar.toPath()))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || (e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/"))) continue;
                File out = new File(classes, e.getName());
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    in.transferTo(o);
                }
            }
        }
    }

    static String manifestPackage(File manifest) throws IOException {
        String xml = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(xml);
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}

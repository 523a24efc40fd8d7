// AarPrep: lets plain Maven use Android AAR libraries.
//
//   java tools/AarPrep.java pin      [maven args...]   rewrite the aar-pins block of pom.xml
//   java tools/AarPrep.java [convert] [maven args...]  (default) make every AAR of the graph a jar
//   java tools/AarPrep.java res [--target=target] [--sdk=24:35]   (run by Maven, generate-sources)
//       aapt2: src/main/res + library res -> R.java files + target/res-out/resources.ap_
//
// convert: asks Maven for the dependency tree of pom.xml (POMs only), downloads every AAR in it,
// installs the AAR's classes.jar (+ libs/*.jar) into the local repository as <artifact>-<version>.jar
// next to the AAR's POM, strips <type>aar</type> from the POMs of the graph, and unpacks res/,
// AndroidManifest.xml and R.txt of the AARs into build/aars/libs (libraries.txt lists the non-test ones).
// After it, `mvn test` resolves the AndroidX libraries transitively like ordinary jars.
//
// pin: Maven takes the nearest version and fails on the hard ranges ([1.9.3,1.9.3]) that Gradle
// writes into AndroidX POMs. pin repeats `dependency:tree` and pins every Android library of the
// graph (packaging aar, or group androidx.* / com.google.android.*) at the highest version that any
// POM of the graph asks for and the registry serves, like Gradle would, and writes these pins (as
// type jar and as type aar, since management is keyed by type) between the aar-pins markers.
//
// Only the JDK is needed (java 17 runs this file directly); every download goes through `mvn`.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and is set by main from the arguments before any mode runs; repo is set only
 * outside res mode, so pomFile and every helper built on it work only after localRepo has run.
 */
public class AarPrep {
  /**
   * Goals are given with full plugin coordinates, so every tree and resolve run uses this plugin
   * version whatever the POM in hand configures.
   */
  static final String DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1";
  /**
   * This is only the start of the opening marker: pin takes the first --> after it as the end of
   * that line, so the marker line may carry more text, and everything from there up to END is
   * replaced.
   */
  static final String BEGIN = "<!-- BEGIN aar-pins";
  static final String END = "<!-- END aar-pins -->";
  // aapt2 (Debian, Android 10) cannot read android-all 15's resources.arsc; 14's (API 34) works.
  static String frameworkGav = "org.robolectric:android-all:14-robolectric-10818077";

  /**
   * Default paths hang off the directory the JVM starts in, so without --pom, --out or --target
   * the tool must run from the project root.
   */
  static Path base = Paths.get("").toAbsolutePath();
  static Path pom = base.resolve("pom.xml");
  static Path out = base.resolve("build/aars");
  static Path work = out.resolve("work");
  static Path repo;
  /**
   * Every argument main does not recognise lands here and is passed to each mvn call; a
   * -Dmaven.repo.local among them also picks the local repository.
   */
  static List<String> mvnArgs = new ArrayList<>();
  static Path target = base.resolve("target");
  /**
   * Both are overridden together by --sdk=min:target; the value must hold a colon, since both
   * halves are read.
   */
  static String minSdk = "24", targetSdk = "35";

  public static void main(String[] args) throws Exception {
    String mode = "convert";
    // A later mode word overrides an earlier one, and mode words and known options never reach
    // Maven.
    for (String a : args) {
      if (a.equals("pin") || a.equals("convert") || a.equals("res")) mode = a;
      else if (a.startsWith("--target=")) target = base.resolve(a.substring(9));
      else if (a.startsWith("--sdk=")) { minSdk = a.substring(6).split(":")[0]; targetSdk = a.substring(6).split(":")[1]; }
      else if (a.startsWith("--pom=")) pom = base.resolve(a.substring(6));
      else if (a.startsWith("--out=")) out = base.resolve(a.substring(6));
      else if (a.startsWith("--framework=")) frameworkGav = a.substring(12);
      else mvnArgs.add(a);
    }
    // Recomputed because --out may have moved out after the static defaults were built.
    work = out.resolve("work");
    Files.createDirectories(work);
    // res needs neither Maven nor the local repository: it reads only framework.path and
    // libraries.txt, which an earlier convert wrote into out.
    if (mode.equals("res")) { res(); return; }
    repo = localRepo();
    log("local repository: " + repo);
    long t0 = System.currentTimeMillis();
    // pin rewrites pom.xml first, then convert runs against the new pins in the same call.
    if (mode.equals("pin")) pin();
    convert();
    log("done in " + (System.currentTimeMillis() - t0) / 1000 + " s");
  }

  // ---------------------------------------------------------------- convert

  static void convert() throws Exception {
    Set<String> done = new HashSet<>();
    List<Node> roots = null;
    // Each round runs dependency:tree on pom.xml, checks every resolved POM, strips aar types and
    // converts the AARs not yet handled; after five rounds it goes on with the last tree either
    // way.
    for (int round = 1; round <= 5; round++) {
      Tree t = tree(pom, false);
      if (!t.ok) die("dependency:tree failed (run `java tools/AarPrep.java pin`?):\n" + t.errorSummary());
      roots = t.roots;
      List<Node> all = flatten(roots);
      // every GAV that must become a jar
      Map<String, Node> aars = new LinkedHashMap<>();
      for (Node n : all) {
        // An omitted node lost to another version, so its POM need not be served.
        if (n.omitted) continue;
        // dependency:tree leaves the POM of every resolved node in the local repository, so a
        // missing file means that version was not served.
        if (!Files.exists(pomFile(n.g, n.a, n.v))) {
          die("no POM for " + n.gav() + " in the registry: pin a served version (java tools/AarPrep.java pin)");
        }
        // putIfAbsent keeps one node per GAV when a library appears under several parents.
        if (isAar(n)) aars.putIfAbsent(n.gav(), n);
      }
      // POMs of the graph: make <type>aar</type> plain jar references
      for (Node n : all) sanitizePom(pomFile(n.g, n.a, n.v));
      // A GAV is converted only if neither an earlier round of this run nor an earlier run
      // finished it; isConverted covers earlier runs.
      List<Node> todo = aars.values().stream()
          .filter(n -> !done.contains(n.gav()) && !isConverted(n)).collect(Collectors.toList());
      log("round " + round + ": " + all.size() + " nodes, " + aars.size() + " AARs, " + todo.size() + " to convert");
      if (!todo.isEmpty()) {
        fetch(todo, "aar");
        for (Node n : todo) convertOne(n);
      }
      // Every AAR seen, whether converted now or before, counts as done so later rounds skip it.
      done.addAll(aars.keySet());
      if (todo.isEmpty()) break; // sanitised POMs can change the graph: go round until nothing is new
    }
    // framework resources for aapt2 -I
    String[] f = frameworkGav.split(":");
    Path fw = repo.resolve(f[0].replace('.', '/')).resolve(f[1]).resolve(f[2]).resolve(f[1] + "-" + f[2] + ".jar");
    if (!Files.exists(fw)) fetch(List.of(new Node(f[0], f[1], "jar", f[2], "provided")), "jar");
    // res reads this path back, since it runs without asking Maven where the repository is.
    Files.writeString(out.resolve("framework.path"), fw.toString() + "\n");
    writeLibraries(roots);
  }

  static boolean isAar(Node n) throws IOException {
    // Either the tree lists the node as type aar or its POM declares aar packaging; with no POM,
    // packaging gives null and this is false.
    return n.type.equals("aar") || "aar".equals(packaging(n.g, n.a, n.v));
  }

  static Path marker(Node n) {
    // The marker lives beside the jar in the local repository, which several checkouts may share,
    // while aarDir belongs to one checkout; isConverted therefore needs both the marker and this
    // checkout's done file.
    return pomFile(n.g, n.a, n.v).resolveSibling(n.a + "-" + n.v + ".jar.aarprep");
  }

  static boolean isConverted(Node n) {
    return Files.exists(marker(n)) && Files.exists(aarDir(n).resolve("done"));
  }

  static Path aarDir(Node n) {
    return out.resolve("libs").resolve(n.g + "__" + n.a + "__" + n.v);
  }

  /** classes.jar (+ libs/*.jar merged) -> local repo jar; res/, manifest, R.txt -> build/aars/libs. */
  static void convertOne(Node n) throws IOException {
    // fetch with type aar leaves the file here, beside the POM.
    Path aar = pomFile(n.g, n.a, n.v).resolveSibling(n.a + "-" + n.v + ".aar");
    if (!Files.exists(aar)) die("AAR not downloaded: " + aar);
    Path dir = aarDir(n);
    // Clears whatever an unfinished earlier conversion left, so only this AAR's files remain.
    deleteTree(dir);
    Files.createDirectories(dir);
    byte[] classes = null;
    List<byte[]> libJars = new ArrayList<>();
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String name = e.getName();
        if (e.isDirectory()) continue;
        // Jars are held in memory for mergeJars; res/, the manifest, R.txt and assets/ are written
        // to dir for res to read.
        if (name.equals("classes.jar")) classes = z.getInputStream(e).readAllBytes();
        else if (name.startsWith("libs/") && name.endsWith(".jar")) libJars.add(z.getInputStream(e).readAllBytes());
        else if (name.startsWith("res/") || name.equals("AndroidManifest.xml") || name.equals("R.txt")
            || name.startsWith("assets/")) {
          Path p = dir.resolve(name);
          Files.createDirectories(p.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
    Path jar = pomFile(n.g, n.a, n.v).resolveSibling(n.a + "-" + n.v + ".jar");
    if (!Files.exists(marker(n)) || !Files.exists(jar)) { // another checkout may have converted it: never rewrite a jar in use
      // The pid keeps concurrent processes off one temp file, and the atomic move within one
      // directory means readers see either no jar or a complete one.
      Path tmp = jar.resolveSibling(jar.getFileName() + ".tmp" + ProcessHandle.current().pid());
      Files.write(tmp, mergeJars(classes, libJars));
      Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
    // The marker and done are written last, so a conversion cut short is not taken as finished by
    // isConverted.
    Files.writeString(marker(n), "from " + aar.getFileName() + "\n");
    Files.writeString(dir.resolve("done"), n.gav() + "\n");
  }

  static byte[] mergeJars(byte[] classes, List<byte[]> libJars) throws IOException {
    if (classes != null && libJars.isEmpty()) return classes;
    List<byte[]> all = new ArrayList<>();
    if (classes != null) all.add(classes);
    all.addAll(libJars);
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    Set<String> seen = new HashSet<>();
    try (ZipOutputStream zos = new ZipOutputStream(bos)) {
      if (all.isEmpty()) { // e.g. the AAR of a Kotlin-multiplatform root module: only a manifest
        zos.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
        zos.write("Manifest-Version: 1.0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        zos.closeEntry();
      }
      for (byte[] j : all) {
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(j))) {
          for (ZipEntry e; (e = zis.getNextEntry()) != null; ) {
            String name = e.getName();
            // Jar signature files are left out, and a name already written, such as a second
            // META-INF/MANIFEST.MF, is skipped.
            if (!seen.add(name) || name.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) continue;
            zos.putNextEntry(new ZipEntry(name));
            zis.transferTo(zos);
            zos.closeEntry();
          }
        }
      }
    }
    return bos.toByteArray();
  }

  /**
   * The leading whitespace is part of the match, so removing the tag also removes the indent or
   * line break before it.
   */
  static final Pattern TYPE_AAR = Pattern.compile("\\s*<type>\\s*aar\\s*</type>");

  static void sanitizePom(Path p) throws IOException {
    if (!Files.exists(p)) return;
    String s = Files.readString(p);
    String t = TYPE_AAR.matcher(s).replaceAll("");
    // The file is written only when a tag was found, so a POM already stripped stays untouched.
    if (!t.equals(s)) Files.writeString(p, t);
  }

  /** build/aars/libraries.txt: "package<TAB>dir" of each non-test AAR, dependencies before dependents. */
  static void writeLibraries(List<Node> roots) throws IOException {
    // postOrder lists children before parents and each GAV once, so the file runs from
    // dependencies to dependents.
    List<Node> order = new ArrayList<>();
    Set<String> seen = new HashSet<>();
    for (Node r : roots) postOrder(r, order, seen);
    StringBuilder sb = new StringBuilder();
    int n = 0;
    for (Node x : order) {
      // Omitted and test-scoped nodes are left out, so aapt2 links only resources of libraries the
      // app ships with.
      if (x.omitted || x.scope.equals("test")) continue;
      Path dir = aarDir(x);
      Path man = dir.resolve("AndroidManifest.xml");
      // Plain jars never get an aarDir with done, so only converted AARs pass; one whose manifest
      // lacks a package attribute is written with - as its package.
      if (!Files.exists(dir.resolve("done")) || !Files.exists(man)) continue;
      Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
      String pkg = m.find() ? m.group(1) : "-";
      sb.append(pkg).append('\t').append(dir).append('\n');
      n++;
    }
    Files.writeString(out.resolve("libraries.txt"), sb.toString());
    log("wrote " + out.resolve("libraries.txt") + " (" + n + " AARs for aapt2)");
  }

  static void postOrder(Node n, List<Node> order, Set<String> seen) {
    // Children of an already listed node are still walked, but seen keeps each GAV at its first
    // position.
    for (Node c : n.children) postOrder(c, order, seen);
    if (!n.omitted && seen.add(n.gav())) order.add(n);
  }


  // ---------------------------------------------------------------- res (run by Maven in generate-sources)

  /**
   * aapt2 compile (library res cached in build/aars/flat) + aapt2 link of app and library resources
   * against the framework resources of android-all 14, as overlays (later wins, app last).
   * Writes target/generated-sources/r/level/travel/R.java (all resources, from aapt2), an R class
   * for every library package with the fields of that library's R.txt and the ids of the linked
   * table (what the Android Gradle plugin does), target/res-out/resources.ap_, and
   * target/test-classes/com/android/tools/test_config.properties for Robolectric.
   */
  static void res() throws Exception {
    // The AAPT2 environment variable picks the binary; otherwise aapt2 is looked up on PATH.
    String aapt2 = System.getenv().getOrDefault("AAPT2", "aapt2");
    Path resOut = target.resolve("res-out"), gen = target.resolve("generated-sources/r");
    Path flat = out.resolve("flat");
    Files.createDirectories(resOut);
    Files.createDirectories(flat);
    // gen is emptied each run so R classes of libraries no longer listed disappear, while flat
    // keeps compiled library zips across runs.
    deleteTree(gen);
    Files.createDirectories(gen);
    // Written by convert; res fails here when convert has not run for this out directory.
    Path fw = Paths.get(Files.readString(out.resolve("framework.path")).trim());
    List<String> link = new ArrayList<>(List.of(aapt2, "link", "-I", fw.toString(),
        "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
        "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk, "--auto-add-overlay",
        "--java", gen.toString(), "--output-text-symbols", resOut.resolve("R.txt").toString(),
        "-o", resOut.resolve("resources.ap_").toString()));
    Path stableIds = base.resolve("tools/stable-ids.txt"); // resource ids that the code holds as numbers
    if (Files.exists(stableIds)) { link.add("--stable-ids"); link.add(stableIds.toString()); }
    // Libraries that share a package merge into one R class; the set drops lines repeated across
    // their R.txt files.
    Map<String, Set<String>> libR = new LinkedHashMap<>(); // package -> lines of its libraries' R.txt
    for (String line : Files.readAllLines(out.resolve("libraries.txt"))) {
      if (line.isBlank()) continue;
      String pkg = line.split("\t")[0];
      Path dir = Paths.get(line.split("\t")[1]);
      Path rtxt = dir.resolve("R.txt");
      if (Files.exists(rtxt)) libR.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(Files.readAllLines(rtxt));
      // A library without res/ still adds its R.txt names but nothing to link.
      if (!Files.isDirectory(dir.resolve("res"))) continue;
      // Named after the directory, group__artifact__version, so a new version compiles anew while
      // an unchanged one reuses its zip.
      Path zip = flat.resolve(dir.getFileName() + ".zip");
      if (!Files.exists(zip)) {
        Path resDir = expandMacros(dir.resolve("res"), flat.resolve(dir.getFileName() + "-res"));
        Path tmp = flat.resolve(dir.getFileName() + ".zip.tmp"); // aapt2 leaves a partial zip on errors
        Files.deleteIfExists(tmp);
        run(List.of(aapt2, "compile", "--dir", resDir.toString(), "-o", tmp.toString()));
        // run ends the JVM when compile fails, so the zip name only ever holds a complete compile.
        Files.move(tmp, zip, StandardCopyOption.REPLACE_EXISTING);
      }
      link.add("-R");
      link.add(zip.toString());
    }
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      Path appZip = resOut.resolve("app-res.zip");
      // Deleted first so aapt2 writes a new zip: app resources are compiled every run, unlike the
      // cached library zips.
      Files.deleteIfExists(appZip);
      run(List.of(aapt2, "compile", "--dir", appRes.toString(), "-o", appZip.toString()));
      link.add("-R");
      link.add(appZip.toString());
    }
    // Libraries go in libraries.txt order, dependencies first, with the app's own zip last.
    run(link);
    // library R classes: their own R.txt names, the linked ids
    Map<String, String> ids = new HashMap<>(); // "type name" -> "int[]|int value"
    // Each linked R.txt line reads java-type, resource-type, name, value: "int color primary
    // 0x7f050001" is stored as "color primary" -> "int 0x7f050001", and a styleable as int[] with
    // its braced list.
    for (String l : Files.readAllLines(resOut.resolve("R.txt"))) {
      String[] p = l.split(" ", 4);
      if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    String appPkg = manifestPackage(base.resolve("src/main/AndroidManifest.xml"));
    int classes = 0;
    for (Map.Entry<String, Set<String>> e : libR.entrySet()) {
      // aapt2 --java already writes the app package's R class, so it is skipped here.
      if (e.getKey().equals(appPkg) || e.getValue().isEmpty()) continue;
      // Sorted by resource type for a stable layout; emitted keeps only the first line of each
      // type and name.
      Map<String, StringBuilder> byType = new TreeMap<>();
      Set<String> emitted = new HashSet<>();
      for (String l : e.getValue()) {
        String[] p = l.split(" ", 4);
        if (p.length < 4 || !emitted.add(p[1] + " " + p[2])) continue;
        String v = ids.get(p[1] + " " + p[2]);
        if (v == null) continue; // not in the linked table (a resource of a test-only library)
        // jt is int or int[]: "int[] { 0x1, 0x2 }" is written as new int[] { 0x1, 0x2 }, while an
        // int value is written as it stands.
        String jt = v.substring(0, v.indexOf(' ')), val = v.substring(v.indexOf(' ') + 1);
        byType.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static final ").append(jt)
            .append(' ').append(p[2]).append(" = ").append(jt.equals("int[]") ? "new int[] " + val : val).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
        src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      }
      src.append("}\n");
      Path f = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, src);
      classes++;
    }
    // Points Robolectric at the app's own manifest, the linked resource APK and the app package;
    // with no package attribute in the manifest the text null is written.
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
        + "android_resource_apk=" + resOut.resolve("resources.ap_") + "\n"
        + "android_custom_package=" + appPkg + "\n");
    log("resources linked: " + resOut.resolve("resources.ap_") + ", R of " + appPkg + " + " + classes + " library packages");
  }

  /**
   * Debian's aapt2 (Android 10) does not know <macro> (Android 12+; material 1.12 has 375 of them):
   * copy res/ with every @macro/name replaced by its value (recursively) and the <macro>s dropped.
   */
  static Path expandMacros(Path res, Path copy) throws IOException {
    // Definitions come only from XML under folders whose names start with values; a later file
    // with the same macro name overwrites the earlier value.
    Map<String, String> macros = new HashMap<>();
    Pattern def = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    List<Path> xmls;
    try (Stream<Path> w = Files.walk(res)) { xmls = w.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : xmls) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = def.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    // With no macros the library's own res/ is compiled directly, with no copy.
    if (macros.isEmpty()) return res;
    // Cleared because Files.copy below does not replace existing files.
    deleteTree(copy);
    Pattern ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    try (Stream<Path> w = Files.walk(res)) {
      for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path dst = copy.resolve(res.relativize(f).toString());
        Files.createDirectories(dst.getParent());
        if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
        String text = def.matcher(Files.readString(f)).replaceAll("");
        // Up to ten passes let a macro whose value names another macro resolve: a = @macro/b and b
        // = ?attr/x give ?attr/x after two passes; an unknown name stays as written.
        for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
          // quoteReplacement keeps $ and \ in macro values literal.
          text = ref.matcher(text).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
        }
        Files.writeString(dst, text);
      }
    }
    log("expanded " + macros.size() + " <macro>s of " + res.getParent().getFileName());
    return copy;
  }

  static String manifestPackage(Path man) throws IOException {
    Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(man));
    // The first package="..." in the file, or null when there is none.
    return m.find() ? m.group(1) : null;
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so aapt2 cannot stall on a full pipe.
    String o = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The message names only the first two words of the command, such as aapt2 link, followed by
    // the last 40 lines of output.
    if (p.waitFor() != 0) die(String.join(" ", cmd.subList(0, Math.min(2, cmd.size()))) + " failed:\n" + tail(o, 40));
    for (String l : o.split("\n")) if (!l.isBlank() && !l.contains("Unknown chunk type")) System.out.println("[aapt2] " + l);
  }

  // ---------------------------------------------------------------- pin

  static void pin() throws Exception {
    String pomText = Files.readString(pom);
    int b = pomText.indexOf(BEGIN), e = pomText.indexOf(END);
    if (b < 0 || e < 0) die("pom.xml has no " + BEGIN + " ... " + END + " block inside <dependencyManagement>");
    // bEnd is just past the --> that closes the BEGIN line; the text between it and END is what
    // gets replaced.
    int bEnd = pomText.indexOf("-->", b) + 3;
    Map<String, String> pins = new TreeMap<>();
    // Existing pins seed the map; pinXml writes each library twice with one version, so the two
    // entries collapse into one key, and the TreeMap keeps the written block sorted.
    Matcher m = Pattern.compile("<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>\\s*<version>([^<]+)</version>")
        .matcher(pomText.substring(bEnd, e));
    while (m.find()) pins.put(m.group(1) + ":" + m.group(2), m.group(3));
    Map<String, Set<String>> bad = new HashMap<>(); // versions found not served
    Path tmpPom = base.resolve(".aarprep-pin-pom.xml"); // same dir: ${project.basedir} stays right
    try {
      // Each run writes the current pins into a temporary POM and resolves it; when 200 runs pass
      // without settling, the loop ends and the pins as they stand are written.
      for (int iter = 1; iter <= 200; iter++) {
        Files.writeString(tmpPom, pomText.substring(0, bEnd) + "\n" + pinXml(pins) + "      " + pomText.substring(e));
        // Verbose output carries the omitted-for-conflict and version-managed-from notes that
        // requested reads.
        Tree t = tree(tmpPom, true);
        boolean changed = false;
        if (!t.ok) {
          // For [a:b:jar:1 -> c:d:aar:[2,2], e:f:jar:1 -> c:d:aar:[2.1,2.1]] every path ends at
          // c:d; the lower bounds 2 and 2.1 compare to 2.1, which becomes the pin.
          Matcher c = Pattern.compile("Could not resolve version conflict among \\[(.*)\\] -> \\[Help").matcher(t.output);
          // Group and artifact come from the message, and the missing range's lower bound becomes
          // the pin.
          Matcher r = Pattern.compile("No versions available for ([^:\\s]+):([^:\\s]+):[^:\\s]+:(\\S+) within specified range").matcher(t.output);
          if (c.find()) {
            String ga = null; String best = null;
            for (String path : c.group(1).split(", ")) { // "a:b:jar:1 -> c:d:aar:[2,2]"; the last one conflicts
              String last = path.substring(path.lastIndexOf("-> ") < 0 ? 0 : path.lastIndexOf("-> ") + 3).trim();
              String[] p = last.split(":");
              if (ga != null && !ga.equals(p[0] + ":" + p[1])) die("cannot read conflict message: " + c.group(1));
              ga = p[0] + ":" + p[1];
              String v = rangeLow(p[p.length - 1]);
              if (best == null || cmp(v, best) > 0) best = v;
            }
            changed = setPin(pins, bad, ga, best, "conflicting ranges");
          } else if (r.find()) {
            changed = setPin(pins, bad, r.group(1) + ":" + r.group(2), rangeLow(r.group(3)), "range not served");
          } else {
            die("dependency:tree failed:\n" + t.errorSummary());
          }
          // If the message led to no new pin, the next run would fail the same way, so the tool
          // stops.
          if (!changed) die("could not settle " + t.errorSummary());
          // A failed resolution goes straight to the next run with the new pin.
          continue;
        }
        // the tree resolved: raise every Android library to the highest version asked for
        Map<String, String> want = new TreeMap<>();
        for (Node n : flatten(t.roots)) {
          // Pinned libraries count even when not Android ones, and omitted nodes count too: a node
          // at 1.2 noted as omitted for conflict with 1.3 asks for 1.3, and the merge keeps the
          // higher.
          if (!isAndroid(n) && !pins.containsKey(n.ga())) continue;
          for (String v : n.requested()) {
            if (v.startsWith("[") || v.startsWith("(")) v = rangeLow(v);
            want.merge(n.ga(), v, (x, y) -> cmp(x, y) >= 0 ? x : y);
          }
        }
        // Gradle's dependency constraints are published as <dependencyManagement> of the POM: they
        // align families (all of androidx.lifecycle at one version) once the module is in the graph
        Set<String> inGraph = flatten(t.roots).stream().map(Node::ga).collect(Collectors.toSet());
        for (Node n : flatten(t.roots)) {
          if (n.omitted || !isAndroid(n)) continue;
          // Constraints only raise libraries already in the graph; a constraint never brings a new
          // one in.
          for (String[] c : constraints(n)) {
            for (String suffix : new String[] {"", "-android", "-jvm"}) { // Kotlin-multiplatform variants
              String ga = c[0] + ":" + c[1] + suffix;
              if (inGraph.contains(ga)) want.merge(ga, rangeLow(c[2]), (x, y) -> cmp(x, y) >= 0 ? x : y);
            }
          }
        }
        // Pins only rise here: a wanted version below the current pin is ignored.
        for (Map.Entry<String, String> w : want.entrySet()) {
          String cur = pins.get(w.getKey());
          if (cur == null || cmp(w.getValue(), cur) > 0) changed |= setPin(pins, bad, w.getKey(), w.getValue(), "highest asked");
        }
        // versions whose POM is not served
        for (Node n : flatten(t.roots)) {
          // A resolved version without a POM is marked bad and replaced by the nearest served
          // release; the run then repeats with it.
          if (n.omitted || Files.exists(pomFile(n.g, n.a, n.v))) continue;
          bad.computeIfAbsent(n.ga(), k -> new HashSet<>()).add(n.v);
          String alt = servedVersion(n.g, n.a, n.v, bad.get(n.ga()));
          if (alt == null) die("no served version of " + n.ga() + " near " + n.v);
          log("  " + n.gav() + " is not served; using " + alt);
          pins.put(n.ga(), alt);
          changed = true;
        }
        if (!changed) {
          // drop pins of libraries that left the graph on the way (a pin only acts on a library present)
          Set<String> present = flatten(t.roots).stream().map(Node::ga).collect(Collectors.toSet());
          pins.keySet().removeIf(ga -> !present.contains(ga));
          log("pins settled after " + iter + " runs: " + pins.size() + " libraries");
          break;
        }
      }
    } finally {
      Files.deleteIfExists(tmpPom);
    }
    // pom.xml is written once, with the same layout as the temporary POM.
    Files.writeString(pom, pomText.substring(0, bEnd) + "\n" + pinXml(pins) + "      " + pomText.substring(e));
    log("rewrote the aar-pins block of " + pom);
  }

  static List<String[]> constraints(Node n) throws IOException {
    List<String[]> r = new ArrayList<>();
    Path p = pomFile(n.g, n.a, n.v);
    if (!Files.exists(p)) return r;
    // Only the first dependencyManagement block is read, and only entries whose version follows
    // artifactId directly.
    Matcher dm = Pattern.compile("<dependencyManagement>(.*?)</dependencyManagement>", Pattern.DOTALL).matcher(Files.readString(p));
    if (!dm.find()) return r;
    // [^<$] drops versions written as properties such as ${x}, which cannot be compared.
    Matcher m = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>\\s*<version>([^<$]+)</version>")
        .matcher(dm.group(1));
    while (m.find()) r.add(new String[] {m.group(1).trim(), m.group(2).trim(), m.group(3).trim()});
    return r;
  }

  static boolean setPin(Map<String, String> pins, Map<String, Set<String>> bad, String ga, String v, String why) throws Exception {
    // A version already found unserved is swapped for the nearest served one; no such version, or
    // a pin already at v, returns false so callers see no change.
    Set<String> b = bad.getOrDefault(ga, Set.of());
    if (b.contains(v)) {
      v = servedVersion(ga.split(":")[0], ga.split(":")[1], v, b);
      if (v == null) return false;
    }
    if (v.equals(pins.get(ga))) return false;
    log("  pin " + ga + ":" + v + " (" + why + (pins.containsKey(ga) ? ", was " + pins.get(ga) : "") + ")");
    pins.put(ga, v);
    return true;
  }

  static boolean isAndroid(Node n) throws IOException {
    // Like isAar, plus anything under the androidx. and com.google.android. groups, whatever its
    // packaging.
    return n.g.startsWith("androidx.") || n.g.startsWith("com.google.android.") || n.type.equals("aar")
        || "aar".equals(packaging(n.g, n.a, n.v));
  }

  static String pinXml(Map<String, String> pins) {
    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, String> p : pins.entrySet()) {
      String[] ga = p.getKey().split(":");
      // Each library gets a jar-typed and an aar-typed entry with the same version.
      for (String type : new String[] {"jar", "aar"}) {
        sb.append("      <dependency><groupId>").append(ga[0]).append("</groupId><artifactId>").append(ga[1])
            .append("</artifactId><version>").append(p.getValue()).append("</version>")
            .append(type.equals("aar") ? "<type>aar</type>" : "").append("</dependency>\n");
      }
    }
    return sb.toString();
  }

  /** Smallest served release >= v (else the highest below), skipping known bad ones. */
  static String servedVersion(String g, String a, String v, Set<String> bad) throws Exception {
    List<String> versions = listVersions(g, a);
    String up = null, down = null;
    for (String x : versions) {
      // Pre-releases are skipped unless v is one itself: with v 1.2 and 1.1, 1.3-alpha01 and 1.3
      // served this gives 1.3; with only 1.1 and 1.1.5 served, 1.1.5; with nothing left, null.
      if (bad.contains(x) || isPre(x) && !isPre(v)) continue;
      if (cmp(x, v) >= 0) { if (up == null || cmp(x, up) < 0) up = x; }
      else if (down == null || cmp(x, down) > 0) down = x;
    }
    return up != null ? up : down;
  }

  static List<String> listVersions(String g, String a) throws Exception {
    Path dir = repo.resolve(g.replace('.', '/')).resolve(a);
    // Maven keeps one maven-metadata-*.xml per remote repository in the artifact's directory;
    // versions from all of them are gathered, repeats included.
    List<Path> md = metadataFiles(dir);
    if (md.isEmpty()) { // make Maven fetch maven-metadata.xml through a version range
      Path p = work.resolve("versions-pom.xml");
      // A range with type pom and every exclusion makes Maven fetch the metadata without any jar
      // or transitive dependency; the run's exit code is not checked, and an empty list comes back
      // if nothing was fetched.
      Files.writeString(p, miniPom("<dependency><groupId>" + g + "</groupId><artifactId>" + a
          + "</artifactId><version>[0,)</version><type>pom</type>" + EXCLUDE_ALL + "</dependency>"));
      mvn(p, List.of(DEP_PLUGIN + ":tree"), work.resolve("versions.log"));
      md = metadataFiles(dir);
    }
    List<String> vs = new ArrayList<>();
    for (Path p : md) {
      Matcher m = Pattern.compile("<version>([^<]+)</version>").matcher(Files.readString(p));
      while (m.find()) vs.add(m.group(1));
    }
    return vs;
  }

  static List<Path> metadataFiles(Path dir) throws IOException {
    // An artifact never resolved has no directory, giving an empty list.
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      return s.filter(p -> p.getFileName().toString().matches("maven-metadata-.*\\.xml")).collect(Collectors.toList());
    }
  }

  // ---------------------------------------------------------------- Maven

  static final String EXCLUDE_ALL = "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>";

  static String miniPom(String deps) {
    // A throwaway project of packaging pom, so Maven only resolves the listed dependencies and
    // builds nothing.
    return "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>"
        + "<groupId>aarprep</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
        + "<dependencies>" + deps + "</dependencies></project>\n";
  }

  /** Downloads the given GAVs (one Maven run, no transitive dependencies). */
  static void fetch(List<Node> nodes, String type) throws Exception {
    // Every node becomes a direct dependency of one mini POM, so dependency:resolve downloads them
    // all in a single Maven run; fetch-pom.xml is overwritten each call.
    StringBuilder deps = new StringBuilder();
    for (Node n : nodes) {
      deps.append("<dependency><groupId>").append(n.g).append("</groupId><artifactId>").append(n.a)
          .append("</artifactId><version>").append(n.v).append("</version><type>").append(type)
          .append("</type>").append(EXCLUDE_ALL).append("</dependency>");
    }
    Path p = work.resolve("fetch-pom.xml");
    Files.writeString(p, miniPom(deps.toString()));
    Result r = mvn(p, List.of(DEP_PLUGIN + ":resolve"), work.resolve("fetch.log"));
    // A failed download ends the tool with the last 30 lines of Maven's log.
    if (r.code != 0) die("download of " + type + " files failed:\n" + tail(r.output, 30));
  }

  static class Result { int code; String output; }

  static Result mvn(Path pomFile, List<String> goals, Path logFile) throws Exception {
    List<String> cmd = new ArrayList<>();
    // Windows needs the mvn.cmd wrapper; -B is Maven's batch mode, which keeps interactive
    // progress output out of the log.
    cmd.add(System.getProperty("os.name").toLowerCase().contains("win") ? "mvn.cmd" : "mvn");
    cmd.add("-B");
    cmd.add("-f");
    cmd.add(pomFile.toString());
    cmd.addAll(mvnArgs);
    cmd.addAll(goals);
    // Output and errors go to one log file, overwritten by each call with the same log name, and
    // the whole log is then read back for the callers' regexes.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(logFile.toFile());
    Process pr = pb.start();
    Result r = new Result();
    r.code = pr.waitFor();
    r.output = Files.readString(logFile);
    return r;
  }

  static class Tree {
    boolean ok; String output; List<Node> roots = new ArrayList<>();
    String errorSummary() {
      // Keeps at most 12 lines: Maven errors and warnings about broken POMs.
      return Arrays.stream(output.split("\n")).filter(l -> l.startsWith("[ERROR]") || l.contains("WARNING] The POM"))
          .limit(12).collect(Collectors.joining("\n"));
    }
  }

  static Tree tree(Path pomFile, boolean verbose) throws Exception {
    Path txt = work.resolve("tree.txt");
    // Deleted first, so ok holds only when this run wrote the tree.
    Files.deleteIfExists(txt);
    List<String> goals = new ArrayList<>(List.of(DEP_PLUGIN + ":tree", "-DoutputFile=" + txt));
    // Only pin asks for verbose output; convert reads the plain tree.
    if (verbose) goals.add("-Dverbose");
    Result r = mvn(pomFile, goals, work.resolve("tree.log"));
    Tree t = new Tree();
    t.output = r.output;
    t.ok = r.code == 0 && Files.exists(txt);
    if (t.ok) t.roots = parseTree(Files.readAllLines(txt));
    return t;
  }

  static class Node {
    /**
     * v is the resolved version, scope the effective scope, and extra the annotation text after
     * the coordinates.
     */
    String g, a, type, v, scope, extra = "";
    boolean omitted;
    List<Node> children = new ArrayList<>();
    Node(String g, String a, String type, String v, String scope) { this.g = g; this.a = a; this.type = type; this.v = v; this.scope = scope; }
    String ga() { return g + ":" + a; }
    String gav() { return g + ":" + a + ":" + v; }
    List<String> requested() {
      // Resolved version first, then the managed-from and conflict versions: a node at 1.0 with
      // extra " - omitted for conflict with 1.2" gives [1.0, 1.2].
      List<String> r = new ArrayList<>(List.of(v));
      Matcher m = Pattern.compile("version managed from ([^;)\\s]+)").matcher(extra);
      while (m.find()) r.add(m.group(1));
      m = Pattern.compile("omitted for conflict with ([^;)\\s]+)").matcher(extra);
      while (m.find()) r.add(m.group(1));
      return r;
    }
  }

  // lines like "|  +- (g:a:type[:classifier]:version:scope - omitted for conflict with 1.2)" or
  // "+- g:a:type:version:scope (version managed from 1.0)"
  static List<Node> parseTree(List<String> lines) {
    List<Node> roots = new ArrayList<>();
    Deque<Node> stack = new ArrayDeque<>();
    Deque<Integer> depths = new ArrayDeque<>();
    for (int i = 1; i < lines.size(); i++) { // line 0 is the project itself
      String line = lines.get(i);
      if (line.isBlank()) continue;
      int k = 0;
      while (k < line.length() && "|+-\\ ".indexOf(line.charAt(k)) >= 0) k++;
      // Each tree level is indented by three characters ("+- ", "|  ", "\- "), so "|  +-
      // g:a:jar:1:compile" has a six-character prefix and depth 2; top-level dependencies have
      // depth 1.
      int depth = k / 3;
      String body = line.substring(k).trim();
      boolean omitted = body.startsWith("(");
      // Omitted entries are wrapped in parentheses, which are dropped here.
      if (omitted) body = body.substring(1, body.endsWith(")") ? body.length() - 1 : body.length());
      String coords = body.split("[\\s(]", 2)[0];
      String extra = body.substring(coords.length());
      String[] p = coords.split(":");
      if (p.length < 5) continue;
      // Version and scope are taken from the end, so a classifier between type and version is
      // skipped; lines with fewer than five parts were already ignored.
      Node n = new Node(p[0], p[1], p[2], p[p.length - 2], p[p.length - 1]);
      n.omitted = omitted;
      n.extra = extra;
      // Entries at the same or a deeper level are popped, leaving this node's parent on top; an
      // empty stack makes it a root.
      while (!depths.isEmpty() && depths.peek() >= depth) { depths.pop(); stack.pop(); }
      if (stack.isEmpty()) roots.add(n); else stack.peek().children.add(n);
      stack.push(n);
      depths.push(depth);
    }
    return roots;
  }

  static List<Node> flatten(List<Node> roots) {
    List<Node> all = new ArrayList<>();
    Deque<Node> q = new ArrayDeque<>(roots);
    // Breadth-first; a GAV reached through several parents appears once per place, omitted nodes
    // included.
    while (!q.isEmpty()) { Node n = q.poll(); all.add(n); q.addAll(n.children); }
    return all;
  }

  static Path pomFile(String g, String a, String v) {
    // Maven layout: g:a:v becomes <repo>/g-with-slashes/a/v/a-v.pom.
    return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + ".pom");
  }

  static String packaging(String g, String a, String v) throws IOException {
    Path p = pomFile(g, a, v);
    if (!Files.exists(p)) return null;
    Matcher m = Pattern.compile("<packaging>\\s*([^<\\s]+)\\s*</packaging>").matcher(Files.readString(p));
    // A POM without a packaging element defaults to jar, as in Maven; no POM gives null.
    return m.find() ? m.group(1) : "jar";
  }

  static Path localRepo() throws IOException {
    // Order: -Dmaven.repo.local among the Maven arguments (19 is that prefix's length), then
    // localRepository in the user's settings.xml with ${user.home} filled in, then
    // ~/.m2/repository.
    for (String a : mvnArgs) if (a.startsWith("-Dmaven.repo.local=")) return Paths.get(a.substring(19)).toAbsolutePath();
    Path settings = Paths.get(System.getProperty("user.home"), ".m2", "settings.xml");
    if (Files.exists(settings)) {
      Matcher m = Pattern.compile("<localRepository>\\s*([^<]+?)\\s*</localRepository>").matcher(Files.readString(settings));
      if (m.find()) return Paths.get(m.group(1).replace("${user.home}", System.getProperty("user.home")));
    }
    return Paths.get(System.getProperty("user.home"), ".m2", "repository");
  }

  // ---------------------------------------------------------------- versions (Maven-like order)

  static String rangeLow(String r) {
    // A plain version comes back unchanged; [1.9.3,1.9.3] and [1.0,) give their lower bounds 1.9.3
    // and 1.0, while (,2.0] has none and gives its upper bound 2.0.
    if (!(r.startsWith("[") || r.startsWith("("))) return r;
    String in = r.substring(1, r.length() - 1);
    String low = in.split(",", -1)[0].trim();
    return low.isEmpty() ? in.split(",", -1)[1].trim() : low;
  }

  /**
   * Any listed marker anywhere in the lowercased version makes it a pre-release: 1.3.0-rc01 and
   * 2.0-M1 both count.
   */
  static boolean isPre(String v) { return v.toLowerCase().matches(".*(alpha|beta|rc|-m\\d|snapshot|dev|eap).*"); }

  static int cmp(String x, String y) {
    // Parts split at dots and hyphens are compared in order, a missing part counting as empty:
    // 1.10 > 1.9 by number, 1.0 equals 1.0.0 because empty meets 0, and 1.0.0-alpha01 < 1.0.0
    // because alpha ranks below an empty qualifier.
    String[] a = x.split("[.\\-]"), b = y.split("[.\\-]");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      String s = i < a.length ? a[i] : "", t = i < b.length ? b[i] : "";
      int c = cmpPart(s, t);
      if (c != 0) return c;
    }
    return 0;
  }

  static int cmpPart(String s, String t) {
    boolean sn = s.matches("\\d+"), tn = t.matches("\\d+");
    if (sn && tn) return new java.math.BigInteger(s).compareTo(new java.math.BigInteger(t));
    // A number outranks any qualifier and beats a missing part unless it is zero; the next line
    // mirrors this.
    if (sn) return t.isEmpty() ? (new java.math.BigInteger(s).signum() == 0 ? 0 : 1) : 1;
    if (tn) return s.isEmpty() ? (new java.math.BigInteger(t).signum() == 0 ? 0 : -1) : -1;
    return Integer.compare(qual(s), qual(t)) != 0 ? Integer.compare(qual(s), qual(t)) : s.compareTo(t);
  }

  static int qual(String q) {
    // Trailing digits are cut, so rc01 ranks as rc; unknown qualifiers rank with a release and are
    // then ordered alphabetically.
    q = q.toLowerCase().replaceAll("\\d+$", "");
    switch (q) {
      case "alpha": case "a": return 1;
      case "beta": case "b": return 2;
      case "milestone": case "m": return 3;
      case "rc": case "cr": return 4;
      case "snapshot": return 5;
      case "": case "ga": case "final": case "release": return 6;
      case "sp": return 7;
      default: return 6;
    }
  }

  // ---------------------------------------------------------------- misc

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order visits children before their directories, so each directory is empty when
      // deleted; a missing path is left alone.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  static String tail(String s, int n) {
    String[] l = s.split("\n");
    return String.join("\n", Arrays.copyOfRange(l, Math.max(0, l.length - n), l.length));
  }

  static void log(String s) { System.out.println("[aarprep] " + s); }

  /**
   * System.exit never returns, so no caller continues after a die.
   */
  static void die(String s) { System.err.println("[aarprep] ERROR: " + s); System.exit(1); }
}

// What the Android Gradle plugin does, for Maven (run by gmavenplus in generate-sources):
// unpacks each AAR and puts its classes.jar on the classpath, merges the manifests, packages the
// resources with Debian's aapt 1, writes the R classes and Robolectric's test_config.properties.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def appPackage = 'com.draronex.gratitudejournal'
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'

def packageOf = { File manifest -> (manifest.text =~ /package="([^"]+)"/)[0][1] }

// aapt 1 rejects some aapt2-only forms; these rewrites keep their meaning.
def rewriteRes = { File res ->
    res.eachFileRecurse { File f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def fixed
        if (f.parentFile.name.startsWith('values')) {
            fixed = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/, '$1')
                    .replaceAll(/<attr\s+format="[^"]*"\s+(name="android:)/, '<attr $1')
        } else {
            fixed = text.replace('"@id/', '"@+id/').replace('"@navigation/', '"@xml/')
        }
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
}

// 1. AARs: unpack, point the artifact at classes.jar, add the jars under libs/.
def aars = []
def extraJars = []
ant.project.buildListeners.each { it.messageOutputLevel = 1 }
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aars/${a.groupId}-${a.artifactId}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        def res = new File(dir, 'res')
        if (res.exists()) rewriteRes(res)
    }
    a.file = new File(dir, 'classes.jar')
    a.artifactHandler = handler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jar ->
        def extra = new DefaultArtifact(a.groupId, "${a.artifactId}-${jar.name - '.jar'}", a.version,
                a.scope, 'jar', null, handler)
        extra.file = jar
        extraJars << extra
    }
    if (a.scope != 'test') aars << dir
}
project.artifacts.addAll(extraJars)

// 2. The app's resources: res/navigation is unknown to aapt 1, so graphs go to res/xml.
def appRes = new File(target, 'res-app')
ant.delete(dir: appRes)
ant.copy(todir: appRes) { fileset(dir: new File(base, 'src/main/res'), excludes: 'navigation/**') }
def navDir = new File(base, 'src/main/res/navigation')
def graphs = navDir.exists() ? navDir.listFiles()*.name*.replace('.xml', '') : []
if (graphs) ant.copy(todir: new File(appRes, 'xml')) { fileset(dir: navDir) }
rewriteRes(appRes)

// 3. The merged manifest: each library's permissions and components go into the app's.
def manifest = new File(base, 'src/main/AndroidManifest.xml').getText('UTF-8')
def permissions = new LinkedHashSet()
def components = new StringBuilder()
aars.each { dir ->
    def f = new File(dir, 'AndroidManifest.xml')
    if (!f.exists()) return
    def text = f.getText('UTF-8').replace('${applicationId}', appPackage)
            .replaceAll(/android:name="\.([^"]+)"/, "android:name=\"${packageOf(f)}.\$1\"")
    (text =~ /(?s)<uses-permission\b.*?\/>/).each { permissions << it }
    def app = text =~ /(?s)<application\b[^>]*?(?<!\/)>(.*)<\/application>/
    if (app.find()) components << app.group(1) << '\n'
}
// Components named in several libraries (Firebase's ComponentDiscoveryService) become one, with
// the children of all, as Android's manifest merger does.
def merged = new LinkedHashMap()
def other = components.toString().replaceAll(/(?s)<(activity|service|receiver|provider)\b([^>]*?)(?:\/>|>(.*?)<\/\1>)/) { all, tag, attrs, inner ->
    def name = (attrs =~ /android:name="([^"]+)"/)[0][1]
    if (merged[name]) merged[name][2] += inner ?: '' else merged[name] = [tag, attrs, inner ?: '']
    ''
}
components = new StringBuilder(other).append(merged.values().collect { tag, attrs, inner -> "<$tag$attrs>$inner</$tag>" }.join('\n'))
manifest = manifest.replaceFirst(/<application\b/, java.util.regex.Matcher.quoteReplacement(permissions.join('\n') + '\n<application'))
        .replaceFirst(/<\/application>/, java.util.regex.Matcher.quoteReplacement(components.toString() + '</application>'))
if (!manifest.contains('xmlns:tools')) manifest = manifest.replaceFirst(/<manifest\b/, '<manifest xmlns:tools="http://schemas.android.com/tools"')
def mergedManifest = new File(target, 'AndroidManifest.xml')
mergedManifest.setText(manifest, 'UTF-8')

// 4. aapt: the resource package and R.txt with the app's final ids.
def symbols = new File(target, 'aapt')
symbols.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', mergedManifest.path, '-I', frameworkRes,
           '-S', appRes.path]
aars.each { if (new File(it, 'res').exists()) cmd += ['-S', new File(it, 'res').path] }
cmd += ['-F', apk.path, '-J', symbols.path, '--output-text-symbols', symbols.path]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$out")

// 5. R classes: the app's, and one per library package holding that library's symbols.
def ids = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def m = line =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
    if (m) ids[m[0][2] + ' ' + m[0][3]] = [m[0][1], m[0][4]]
}
def gen = new File(target, 'generated-sources/r')
ant.delete(dir: gen)
def writeR = { String pkg, Collection keys, Map extraClasses ->
    if (new File(base, "src/main/java/${pkg.replace('.', '/')}/R.java").exists()) return
    def byType = new TreeMap().withDefault { [] }
    keys.each { k -> def (type, name) = k.split(' '); byType[type] << name }
    extraClasses.each { type, names -> byType[type].addAll(names) }
    def src = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, names ->
        src << "  public static final class $type {\n"
        names.unique().each { name ->
            def (kind, value) = ids[(type == 'navigation' ? 'xml' : type) + ' ' + name]
            src << "    public static final $kind $name = ${kind == 'int' ? value : value.replace('{', 'new int[] {')};\n"
        }
        src << "  }\n"
    }
    def file = new File(gen, "${pkg.replace('.', '/')}/R.java")
    file.parentFile.mkdirs()
    file.text = src << "}\n"
}
writeR(appPackage, ids.keySet(), graphs ? [navigation: graphs] : [:])
def libraryKeys = new TreeMap().withDefault { new LinkedHashSet() }
aars.each { dir ->
    def rTxt = new File(dir, 'R.txt')
    if (!rTxt.exists() || !new File(dir, 'AndroidManifest.xml').exists()) return
    def pkg = packageOf(new File(dir, 'AndroidManifest.xml'))
    rTxt.eachLine { line ->
        def m = line =~ /^int(?:\[\])? (\w+) (\w+) /
        def key = m ? m[0][1] + ' ' + m[0][2] : null
        if (ids.containsKey(key)) libraryKeys[pkg] << key
    }
}
libraryKeys.each { pkg, keys -> if (pkg != appPackage) writeR(pkg, keys, [:]) }
project.addCompileSourceRoot(gen.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 6. Robolectric reads the resource package and the merged manifest from the test classpath.
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${mergedManifest.path}\n" +
        "android_custom_package=${appPackage}\n"

// Build step (initialize): Maven puts no AAR on a class path. Each resolved AAR is unpacked once under
// target/aars, its artifact is pointed at its classes.jar (kotlinc, javac and surefire then see it), its res is
// copied with the rewrites Debian's aapt (v1) needs, and aapt makes R.java for the app and every library
// package plus the resource package that Robolectric loads.
import java.util.zip.ZipFile

def target = new File(project.build.directory)
def aarRoot = new File(target, 'aars')
def resRoot = new File(target, 'aar-res')
def resDirs = []
def packages = [] as LinkedHashSet

project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}-${a.version}")
    if (!new File(dir, '.done').exists()) {
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs() } else { out.parentFile.mkdirs(); out.withOutputStream { o -> o << zip.getInputStream(e) } }
        }
        zip.close()
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) {
            new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
        }
        def res = new File(dir, 'res')
        if (res.directory && res.list().length > 0) {
            rewriteRes(res, new File(resRoot, dir.name))
        }
        new File(dir, '.done').text = ''
    }
    a.file = new File(dir, 'classes.jar')
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    def res = new File(resRoot, dir.name)
    if (res.directory) {
        resDirs << res
        def m = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)
        if (m.find()) packages << m.group(1)
    }
}

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(project.basedir, 'src/main/AndroidManifest.xml').path]
def appRes = new File(project.basedir, 'src/main/res')
// aapt v1 has no `navigation` resource type: the app's graphs go in as xml resources (a copy of src/main/res
// under target/app-res) and R.java gets a `navigation` class naming them (NavInflater reads any xml resource).
def navGraphs = new File(appRes, 'navigation').listFiles()?.findAll { it.name.endsWith('.xml') } ?: []
if (navGraphs) {
    def copy = new File(target, 'app-res')
    copy.deleteDir()
    appRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = appRes.toPath().relativize(f.toPath()).toString().replaceFirst('^navigation/', 'xml/')
        def out = new File(copy, rel); out.parentFile.mkdirs(); out.bytes = f.bytes
    }
    appRes = copy
}
if (appRes.directory) cmd += ['-S', appRes.path]
def appAssets = new File(project.basedir, 'src/main/assets')
if (appAssets.directory) cmd += ['-A', appAssets.path]
// The libraries' own assets (e.g. Time4A's time zone and calendar data) go into the same asset set.
project.artifacts.findAll { it.type == 'aar' }.sort { it.artifactId }.each { a ->
    def assets = new File(aarRoot, "${a.groupId}_${a.artifactId}-${a.version}/assets")
    if (assets.directory) cmd += ['-A', assets.path]
}
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-I', project.properties['framework.res'], '-J', rDir.path, '-F', new File(target, 'app-resources.apk').path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
}
if (navGraphs) {
    def rFile = new File(rDir, 'com/renmetix/afklmeventapp/R.java')
    def text = rFile.text
    def fields = navGraphs.collect { g ->
        def name = g.name - '.xml'
        def m = (text =~ /(?s)class xml \{.*?public static final int ${name}=(0x[0-9a-f]+);/)
        m.find() ? "        public static final int ${name}=${m.group(1)};\n" : ''
    }.join('')
    rFile.text = text.replaceFirst(/\}\s*$/, "    public static final class navigation {\n${fields}    }\n}\n")
}
// androidx.core's colour state list inflater reads R.styleable.ColorStateListItem_android_lStar, an attr left out
// below (API 30): it gets the index of the libraries' own lStar attr, which the inflater reads when android:lStar is unset.
rDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def t = f.text
    def m = t =~ /public static final int ColorStateListItem_lStar = (\d+);/
    if (m.find() && !t.contains('ColorStateListItem_android_lStar')) {
        f.text = t.replace(m.group(0), m.group(0) + "\n        public static final int ColorStateListItem_android_lStar = ${m.group(1)};")
    }
}
project.addCompileSourceRoot(rDir.path)

// Resources for API 30 and above are left out (the framework linked against is API 29's); aapt v1 reads neither <macro>, <id> in values, attributes newer than API 29 (android:lStar), a dimen given in %, an @id/
// used before it is declared, nor a styleable that names an attr twice or gives a framework attr a format: write those in forms it reads.
def rewriteRes(File from, File to) {
    def macros = [:]
    from.eachFileRecurse { f ->
        if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
            (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
    }
    from.eachFileRecurse { f ->
        if (f.directory) return
        def v = (f.parentFile.name =~ /-v(\d+)$/)
        if (v.find() && (v.group(1) as int) > 29) return
        def out = new File(to, from.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        if (!f.name.endsWith('.xml')) { out.bytes = f.bytes; return }
        def t = f.getText('UTF-8')
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
        t = t.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>/, '')
        t = t.replaceAll(/<attr name="android:lStar"\s*\/>/, '')
        t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        t = t.replaceAll(/<item name="android:lStar">[^<]*<\/item>/, '')
        if (f.parentFile.name.startsWith('values')) {
            t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
            t = t.replaceAll(/(?s)<declare-styleable name="[^"]+">.*?<\/declare-styleable>/) { block ->
                def seen = [] as Set
                block.replaceAll(/<attr\b([^>]*?)\bname="([^"]+)"(\s*\/>|[^\/]*?>.*?<\/attr>)/) { all, pre, n, rest ->
                    !seen.add(n) ? '' : n.startsWith('android:') ? "<attr name=\"$n\"/>" : all
                }
            }
        } else {
            t = t.replace('"@id/', '"@+id/')
        }
        out.setText(t, 'UTF-8')
    }
}

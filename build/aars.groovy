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
if (appRes.directory) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-I', project.properties['framework.res'], '-J', rDir.path, '-F', new File(target, 'app-resources.apk').path]
if (packages) cmd += ['--extra-packages', packages.join(':')]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(System.out, err)
if (proc.waitFor() != 0) {
    throw new RuntimeException("aapt failed:\n" + err)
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

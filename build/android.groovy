// Android steps of the Maven build: jetifies and unpacks each AAR onto the class paths, then runs
// Debian's aapt for R and the resource apk, and writes the config Robolectric reads.
import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def fail = { String msg -> throw new IllegalStateException(msg) }
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def out = new File(dest, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { it << z.getInputStream(e) }
        }
    }
}

def base = project.basedir
def target = new File(project.build.directory)
def aapt = project.properties['aapt']
def frameworkRes = new File(project.properties['framework.res'])
if (['sh', '-c', "command -v ${aapt}"].execute().waitFor() != 0)
    fail("aapt is missing: apt-get install aapt")
if (!frameworkRes.file)
    fail("${frameworkRes} is missing: apt-get install android-framework-res")

def processor = null
def aarRoot = new File(target, 'aar')
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def resDirs = [], packages = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def name = "${a.groupId}-${a.artifactId}-${a.version}"
    def jetified = new File(aarRoot, name + '.aar')
    def unpacked = new File(aarRoot, name)
    def classes = new File(aarRoot, name + '-classes')
    if (!classes.directory) {
        aarRoot.mkdirs()
        if (processor == null)
            processor = Processor.getField('Companion').get(null).createProcessor3(
                    ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
        processor.transform2([new FileMapping(a.file, jetified)] as Set, true, false)
        unzip(jetified.file ? jetified : a.file, unpacked)
        def jars = [new File(unpacked, 'classes.jar')] + (new File(unpacked, 'libs').listFiles() ?: [])
        classes.mkdirs()
        jars.findAll { it.name.endsWith('.jar') && it.file }.each { unzip(it, classes) }
    }
    a.file = classes
    a.artifactHandler = handler
    if (a.scope != 'test') {
        def res = new File(unpacked, 'res')
        if (res.directory && res.list().length > 0) resDirs << res
        def rTxt = new File(unpacked, 'R.txt')
        if (rTxt.file && rTxt.length() > 0)
            packages << (new File(unpacked, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}

def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'android/resources.ap_')
rDir.mkdirs()
apk.parentFile.mkdirs()
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path, '-I', frameworkRes.path,
           '-J', rDir.path, '-F', apk.path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
if (packages) cmd += ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
proc.waitForProcessOutput(System.out, System.err)
if (proc.exitValue() != 0) fail("aapt failed")
project.addCompileSourceRoot(rDir.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\n" +
        "android_custom_package=com.belrarix.removebg\n"

#!/usr/bin/env python3
"""The Android part of the Maven build, run by exec-maven-plugin before compiling.

  androidbuild.py BUILD_DIR COMPILE_SET TEST_SET

- stages the compiled set (paths under src/main/java, comma-separated, "-path" leaves one out,
  "." is everything) as links in BUILD_DIR/set, and the test set (under src/test/kotlin) in
  BUILD_DIR/test-set;
- unpacks each AAR that Maven copied to BUILD_DIR/aars: its classes into BUILD_DIR/classes, its res
  rewritten so that Debian's aapt v1 (API 29 framework) takes it;
- runs aapt once over the app's res and all the libraries' res: the app's R, resources.ap_, R.txt;
- writes each library's R class from its own R.txt with aapt's final values;
- writes com/android/tools/test_config.properties, with which Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BUILD, CSET, TSET = os.path.abspath(sys.argv[1]), sys.argv[2], sys.argv[3]
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.fensaro.sweethomemobile'
M2 = os.path.expanduser('~/.m2/repository')
NS = {'android': 'http://schemas.android.com/apk/res/android', 'app': 'http://schemas.android.com/apk/res-auto',
      'tools': 'http://schemas.android.com/tools', 'xliff': 'urn:oasis:names:tc:xliff:document:1.2'}
for prefix, uri in NS.items():
    ET.register_namespace(prefix, uri)


def stage_sources(source, target, cset):
    shutil.rmtree(target, ignore_errors=True)
    os.makedirs(target)
    paths = [p.strip() for p in cset.split(',') if p.strip()]
    out = [p[1:].strip('/') for p in paths if p.startswith('-')]
    files = []
    for p in (p.strip('/') for p in paths if not p.startswith('-')):
        full = os.path.normpath(os.path.join(source, p))
        if os.path.isfile(full):
            files.append(full)
        for d, _, names in os.walk(full):
            files += [os.path.join(d, n) for n in names if n.endswith(('.kt', '.java'))]
    for f in sorted(set(files)):
        rel = os.path.relpath(f, source)
        if any(rel == o or rel.startswith(o + '/') for o in out):
            continue
        link = os.path.join(target, rel)
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(f, link)


def framework_names():
    """type -> names the API 29 framework defines (aapt rejects others)."""
    cache = os.path.join(BUILD, 'framework-names.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        with open(cache, 'w') as f:
            f.write('\n'.join(sorted(set(re.findall(r'android:(\w+/\w+):', dump)))))
    names = {}
    for line in open(cache).read().split():
        t, n = line.split('/')
        names.setdefault(t, set()).add(n)
    return names


FW = None


def known(kind, name):
    return name in FW.get(kind, ()) or kind == 'attr' and name in FW.get('^attr-private', ())


def fix_value(v):
    """False where the value names a framework resource API 29 doesn't have."""
    for kind, name in re.findall(r'[@?]android:(?:(\w+)/)?(\w+)', v or ''):
        kind = kind or 'attr'
        if not known(kind, name):
            if kind == 'color' and name.startswith('system_'):
                return '#ff808080'
            return False
    return v


def rewrite_values(path, macros):
    tree = ET.parse(path)
    res = tree.getroot()
    for el in list(res):
        if el.tag == 'macro':
            res.remove(el)
        elif el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif el.tag == 'declare-styleable':
            seen = set()
            for attr in list(el):
                name = attr.get('name', '')
                if name in seen:
                    el.remove(attr)
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    attr.attrib.pop('format', None)
                    if not known('attr', name[8:]):
                        attr.set('name', 'android_' + name[8:])
                        attr.set('format', 'float|integer|reference|color|boolean|dimension|string|fraction')
                        for sub in list(attr):
                            attr.remove(sub)
        elif el.tag == 'attr' and el.get('name', '').startswith('android:') and not known('attr', el.get('name')[8:]):
            res.remove(el)
        elif el.tag in ('style', 'array', 'string-array', 'integer-array', 'plurals') or el.tag == 'item':
            if el.tag == 'style' and el.get('parent') and fix_value(el.get('parent')) is False:
                el.attrib.pop('parent')
            for item in list(el):
                name = item.get('name', '')
                if name.startswith('android:') and not known('attr', name[8:]):
                    el.remove(item)
                    continue
                text = macros.get(item.text.strip()[7:], item.text) if (item.text or '').strip().startswith('@macro/') else item.text
                fixed = fix_value(text)
                if fixed is False:
                    el.remove(item)
                else:
                    item.text = fixed
        if el in list(res) and el.tag not in ('style', 'declare-styleable') and len(el) == 0:
            text = (el.text or '').strip()
            if text.startswith('@macro/'):
                el.text = macros.get(text[7:], el.text)
            fixed = fix_value(el.text)
            if fixed is False:
                res.remove(el)
            else:
                el.text = fixed
    tree.write(path, encoding='utf-8', xml_declaration=True)


ATTR = re.compile(r'\s+android:(\w+)="([^"]*)"')


def rewrite_xml(path, macros):
    text = open(path, encoding='utf-8').read()
    text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = text.replace('"@id/', '"@+id/')

    def attr(m):
        if not known('attr', m.group(1)):
            return ''
        fixed = fix_value(m.group(2))
        return '' if fixed is False else m.group(0).replace(m.group(2), fixed)
    text = ATTR.sub(attr, text)
    open(path, 'w', encoding='utf-8').write(text)


def prepare_res(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    os.makedirs(dst)
    for d in os.listdir(src):
        v = re.search(r'-v(\d+)', d)
        if v and int(v.group(1)) >= 36:
            continue
        shutil.copytree(os.path.join(src, d), os.path.join(dst, d))
    macros = {}
    for d in os.listdir(dst):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(dst, d)):
                for m in ET.parse(os.path.join(dst, d, f)).getroot().iter('macro'):
                    macros[m.get('name')] = m.text
    for d in os.listdir(dst):
        for f in os.listdir(os.path.join(dst, d)):
            p = os.path.join(dst, d, f)
            if d.startswith('values'):
                rewrite_values(p, macros)
            elif f.endswith('.xml'):
                rewrite_xml(p, macros)


def unpack(aar, name, classes):
    out = os.path.join(BUILD, 'aar', name)
    stamp = os.path.join(out, '.done')
    if os.path.exists(stamp):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')] + [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs'))] \
        if os.path.isdir(os.path.join(out, 'libs')) else [os.path.join(out, 'classes.jar')]
    for jar in filter(os.path.exists, jars):
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith('/'):
                    continue
                data = z.read(entry)
                if entry.startswith('META-INF/') and entry.endswith('.kotlin_module'):
                    entry = 'META-INF/%s.kotlin_module' % name
                target = os.path.join(classes, entry)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                if entry.startswith('META-INF/services/') and os.path.exists(target):
                    lines = open(target, 'rb').read().split(b'\n')
                    data = b'\n'.join(lines + [l for l in data.split(b'\n') if l not in lines])
                with open(target, 'wb') as f:
                    f.write(data)
    if os.path.isdir(os.path.join(out, 'res')):
        prepare_res(os.path.join(out, 'res'), os.path.join(out, 'res2'))
    open(stamp, 'w').close()
    return out


def pom_deps(name):
    """group.artifact of the dependencies its POM names (to put a library's res before its dependencies')."""
    group, artifact, version = re.match(r'(.+?)\.([^.]+)-(\d[^-]*(?:-[a-z][\w.]*)?)$', name).groups()
    pom = os.path.join(M2, group.replace('.', '/'), artifact, version, '%s-%s.pom' % (artifact, version))
    if not os.path.exists(pom):
        return set()
    text = open(pom, encoding='utf-8').read()
    return {g + '.' + a for g, a in re.findall(r'<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', text)}


def ordered(names):
    keys = {re.match(r'(.+?)-\d', n).group(1): n for n in names}
    deps = {n: {keys[k] for k in pom_deps(n) if k in keys} for n in names}
    done, order = set(), []

    def visit(n):
        if n not in done:
            done.add(n)
            for d in sorted(deps[n]):
                visit(d)
            order.append(n)
    for n in sorted(names):
        visit(n)
    return order[::-1]


def library_r(libs, symbols, gen):
    packages = {}
    for lib in libs:
        rtxt = os.path.join(lib, 'R.txt')
        if not os.path.exists(rtxt) or not os.path.getsize(rtxt):
            continue
        package = re.search(r'package="([^"]+)"', open(os.path.join(lib, 'AndroidManifest.xml')).read()).group(1)
        if package == APP_PACKAGE:
            continue
        for line in open(rtxt):
            parts = line.split(None, 3)
            if len(parts) == 4:
                packages.setdefault(package, {}).setdefault(parts[1], {})[parts[2]] = parts[0]
    for package, types in packages.items():
        lines = ['package %s;' % package, '', 'public final class R {']
        for kind in sorted(types):
            lines.append('  public static final class %s {' % kind)
            for field, jtype in sorted(types[kind].items()):
                value = symbols.get((kind, field), '{ }' if jtype == 'int[]' else '0')
                lines.append('    public static %s %s = %s;' % (jtype, field, value))
            lines.append('  }')
        lines.append('}')
        path = os.path.join(gen, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write('\n'.join(lines) + '\n')


def main():
    global FW
    stage_sources(JAVA, os.path.join(BUILD, 'set'), CSET)
    stage_sources(os.path.join(ROOT, 'src/test/kotlin'), os.path.join(BUILD, 'test-set'), TSET)
    FW = framework_names()
    classes = os.path.join(BUILD, 'classes')
    aars = os.path.join(BUILD, 'aars')
    names = ordered([f[:-4] for f in os.listdir(aars) if f.endswith('.aar')])
    libs = [unpack(os.path.join(aars, n + '.aar'), n, classes) for n in names]
    gen = os.path.join(BUILD, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST]
    cmd += ['-S', APP_RES] if os.path.isdir(APP_RES) else []
    for lib in libs:
        if os.path.isdir(os.path.join(lib, 'res2')):
            cmd += ['-S', os.path.join(lib, 'res2')]
        if os.path.isdir(os.path.join(lib, 'assets')):
            cmd += ['-A', os.path.join(lib, 'assets')]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', BUILD, '-F', os.path.join(BUILD, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    symbols = {}
    for line in open(os.path.join(BUILD, 'R.txt')):
        jtype, kind, field, value = line.rstrip('\n').split(' ', 3)
        symbols[(kind, field)] = value
    library_r(libs, symbols, gen)
    config = os.path.join(BUILD, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(BUILD, 'resources.ap_'), APP_PACKAGE))


main()

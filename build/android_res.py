#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks each AAR that Maven copied to target/aars: its classes onto the class path
   (target/classes; test-only AARs into target/test-classes) and its res/ for linking.
2. Links the app's res/ and manifest with every AAR's res/ using Debian's aapt (v1) against
   framework-res.apk, with each entry of the committed R.java pinned at its index.
3. aapt v1 insists that attr is type 0x01, while R.java numbers the types the newer way
   (attr 0x03, ...). The linked table and every compiled XML file are rewritten so that each type
   gets the id R.java gives it; the library R sources get the same rewrite. The build fails, naming
   the resource, when an id of R.java does not match the linked table.
4. Writes com/android/tools/test_config.properties, from which Robolectric takes the manifest and
   the linked resources.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.example.voicechanger'
R_JAVA = os.path.join(BASE, 'src/main/java', *APP_PACKAGE.split('.'), 'R.java')
# Type ids as aapt v1 is made to assign them before the rewrite; attr must come first.
AAPT_TYPE_IDS = {'attr': 0x01}


def fail(msg):
    sys.stderr.write('android_res: ' + msg + '\n')
    sys.exit(1)


# ---------------------------------------------------------------- AARs

def unpack_aars():
    """Returns [(name, dir)] of the main AARs, unpacked under target/aar."""
    main_dir = os.path.join(TARGET, 'aars/main')
    all_dir = os.path.join(TARGET, 'aars/all')
    main = sorted(os.listdir(main_dir)) if os.path.isdir(main_dir) else []
    test_only = sorted(set(os.listdir(all_dir)) - set(main)) if os.path.isdir(all_dir) else []
    result = []
    for names, folder, classes in ((main, main_dir, 'classes'), (test_only, all_dir, 'test-classes')):
        for name in names:
            dest = os.path.join(TARGET, 'aar', name[:-4])
            stamp = os.path.join(dest, '.unpacked-' + classes)
            if not os.path.exists(stamp):
                shutil.rmtree(dest, ignore_errors=True)
                with zipfile.ZipFile(os.path.join(folder, name)) as z:
                    z.extractall(dest)
                jars = [os.path.join(dest, 'classes.jar')]
                libs = os.path.join(dest, 'libs')
                if os.path.isdir(libs):
                    jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
                for jar in jars:
                    if os.path.exists(jar):
                        with zipfile.ZipFile(jar) as z:
                            members = [m for m in z.namelist() if not m.startswith('META-INF/MANIFEST')]
                            z.extractall(os.path.join(TARGET, classes), members)
                fix_res(os.path.join(dest, 'res'))
                open(stamp, 'w').close()
            if classes == 'classes':
                result.append((name[:-4], dest))
    return result


def fix_res(res):
    """The rewrites aapt v1 needs in AAR resources written for aapt2."""
    if not os.path.isdir(res):
        return
    for root, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(root, name)
            text = open(path, encoding='utf-8').read()
            new = text
            if os.path.basename(root).startswith('values'):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
                new = fix_styleables(new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def fix_styleables(text):
    """Inside a declare-styleable, an android: attr is only referenced: no format, no repeat."""
    def one(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return '<attr name="%s"/>' % name
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?name="(android:[^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(2), flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', one, text, flags=re.S)


def aar_package(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def reads_own_r(aar_dir, package):
    """Whether the AAR's classes refer to their package's R class."""
    needle = (package.replace('.', '/') + '/R$').encode()
    jar = os.path.join(aar_dir, 'classes.jar')
    if not os.path.exists(jar):
        return False
    with zipfile.ZipFile(jar) as z:
        return any(needle in z.read(n) for n in z.namelist() if n.endswith('.class'))


# ---------------------------------------------------------------- R.java and public.xml

def committed_r():
    """{(type, name): id} from the committed R.java (styleables left out)."""
    ids = {}
    kind = None
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff
    return ids


def type_plan(r_ids):
    """{type: committed type id}, and {type: type id given to aapt}."""
    final = {}
    for (kind, _), rid in r_ids.items():
        final[kind] = (rid >> 16) & 0xff
    aapt = dict(final)
    for kind, tid in AAPT_TYPE_IDS.items():
        taken = {v: k for k, v in aapt.items()}
        if tid in taken:
            aapt[taken[tid]] = aapt[kind]
        aapt[kind] = tid
    return final, aapt


def xml_name(kind, name):
    """R field name back to the resource name (styles keep their dots)."""
    return name.replace('_', '.') if kind == 'style' and name.startswith('Theme_') else name


def write_public(res_dir, r_ids, aapt_types):
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    # aapt v1 checks public ids before it reads the layouts' @+id: declare those first.
    lines += ['  <item type="id" name="%s"/>' % name for kind, name in sorted(r_ids) if kind == 'id']
    for (kind, name), rid in sorted(r_ids.items(), key=lambda x: x[1]):
        aid = (rid & 0xff00ffff) | (aapt_types[kind] << 16)
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, xml_name(kind, name), aid))
    lines.append('</resources>')
    values = os.path.join(res_dir, 'values')
    os.makedirs(values, exist_ok=True)
    open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


# ---------------------------------------------------------------- binary rewrite

REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


class Remap:
    def __init__(self, mapping):
        self.mapping = mapping  # aapt type id -> final type id

    def ref(self, value):
        if value >> 24 == 0x7f:
            t = (value >> 16) & 0xff
            if t in self.mapping:
                return (value & 0xff00ffff) | (self.mapping[t] << 16)
        return value


def patch_u32(buf, off, fn):
    old = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, fn(old))


def patch_value(buf, off, remap):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        patch_u32(buf, off + 4, remap.ref)


def string_pool(buf, off):
    """Strings of a ResStringPool chunk at off."""
    header_size, size = struct.unpack_from('<HI', buf, off + 2)
    count, _, flags, strings_start, _ = struct.unpack_from('<IIIII', buf, off + 8)
    utf8 = flags & 0x100
    out = []
    for i in range(count):
        p = off + strings_start + struct.unpack_from('<I', buf, off + header_size + 4 * i)[0]
        if utf8:
            p += 2 if buf[p] & 0x80 else 1
            n = buf[p]
            if n & 0x80:
                n = ((n & 0x7f) << 8) | buf[p + 1]
                p += 1
            out.append(bytes(buf[p + 1:p + 1 + n]).decode('utf-8'))
        else:
            n = struct.unpack_from('<H', buf, p)[0]
            if n & 0x8000:
                n = ((n & 0x7fff) << 16) | struct.unpack_from('<H', buf, p + 2)[0]
                p += 2
            out.append(bytes(buf[p + 2:p + 2 + 2 * n]).decode('utf-16-le'))
    return out


def rewrite_arsc(data, remap):
    """Returns (new table, {(type, name): final id})."""
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    off = header_size
    names = {}
    out = bytearray(buf[:header_size])
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        chunk = buf[off:off + csize]
        if ctype == 0x0200:
            chunk, names = rewrite_package(chunk, remap)
        out += chunk
        off += csize
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out), names


def rewrite_package(pkg, remap):
    header_size = struct.unpack_from('<H', pkg, 2)[0]
    pkg_id = struct.unpack_from('<I', pkg, 8)[0]
    type_strings_off, _, key_strings_off = struct.unpack_from('<III', pkg, 268)
    type_names = string_pool(pkg, type_strings_off)
    key_names = string_pool(pkg, key_strings_off)
    head = bytearray(pkg[:header_size])
    pools = []
    groups = {}
    extra = []
    off = header_size
    while off < len(pkg):
        ctype, chs, csize = struct.unpack_from('<HHI', pkg, off)
        chunk = bytearray(pkg[off:off + csize])
        if off in (type_strings_off, key_strings_off):
            pools.append((off, chunk))
        elif ctype in (0x0201, 0x0202):
            old = chunk[8]
            chunk[8] = remap.mapping.get(old, old)
            if ctype == 0x0201:
                rewrite_type(chunk, remap)
            groups.setdefault(chunk[8], []).append((ctype, chunk, old))
        else:
            extra.append(chunk)
        off += csize
    # The type string pool is indexed by type id - 1: put each name at its new place.
    new_type_names = list(type_names)
    for old, new in remap.mapping.items():
        new_type_names[new - 1] = type_names[old - 1]
    type_pool = [c for o, c in pools if o == type_strings_off][0]
    reorder_pool(type_pool, remap)
    key_pool = [c for o, c in pools if o == key_strings_off][0]
    body = bytearray()
    struct.pack_into('<I', head, 268, len(head))
    body += type_pool
    struct.pack_into('<I', head, 276, len(head) + len(body))
    body += key_pool
    for tid in sorted(groups):
        for ctype, chunk, _ in sorted(groups[tid], key=lambda g: -g[0]):  # spec before types
            body += chunk
    for chunk in extra:
        body += chunk
    struct.pack_into('<I', head, 4, len(head) + len(body))
    # Names of the final table: (type, key) -> id.
    names = {}
    for tid, chunks in groups.items():
        kind = new_type_names[tid - 1]
        for ctype, chunk, _ in chunks:
            if ctype != 0x0201:
                continue
            for i, p in entries(chunk):
                key = struct.unpack_from('<I', chunk, p + 4)[0]
                names[(kind, key_names[key])] = (pkg_id << 24) | (tid << 16) | i
    return head + body, names


def reorder_pool(pool, remap):
    """Permutes the string offsets (and style offsets) of the type string pool."""
    hs = struct.unpack_from('<H', pool, 2)[0]
    count = struct.unpack_from('<I', pool, 8)[0]
    offsets = list(struct.unpack_from('<%dI' % count, pool, hs))
    new = list(offsets)
    for old, nw in remap.mapping.items():
        new[nw - 1] = offsets[old - 1]
    struct.pack_into('<%dI' % count, pool, hs, *new)


def entries(chunk):
    """(index, offset) of each entry present in a type chunk."""
    hs = struct.unpack_from('<H', chunk, 2)[0]
    count, start = struct.unpack_from('<II', chunk, 12)
    for i in range(count):
        eo = struct.unpack_from('<I', chunk, hs + 4 * i)[0]
        if eo != 0xffffffff:
            yield i, start + eo


def rewrite_type(chunk, remap):
    for _, p in entries(chunk):
        size, flags = struct.unpack_from('<HH', chunk, p)
        if flags & 0x0001:  # complex: parent, count, then (name, Res_value) pairs
            patch_u32(chunk, p + 8, remap.ref)
            n = struct.unpack_from('<I', chunk, p + 12)[0]
            q = p + size
            for _ in range(n):
                patch_u32(chunk, q, remap.ref)
                patch_value(chunk, q + 4, remap)
                q += 12
        else:
            patch_value(chunk, p + size, remap)


def rewrite_xml(data, remap):
    """A compiled XML file: its resource map and every typed value."""
    buf = bytearray(data)
    off = struct.unpack_from('<H', buf, 2)[0]
    while off < len(buf):
        ctype, chs, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:
            for p in range(off + chs, off + csize, 4):
                patch_u32(buf, p, remap.ref)
        elif ctype == 0x0102:
            ext = off + chs
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12, remap)
        elif ctype == 0x0104:
            patch_value(buf, off + chs + 4, remap)
        off += csize
    return bytes(buf)


def rewrite_apk(src, dest, remap):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dest, 'w') as zout:
        names = None
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data, names = rewrite_arsc(data, remap)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = rewrite_xml(data, remap)
            zout.writestr(info, data)
    return names


def library_r(aar_dir, package, names, out_dir):
    """The R class of a library, from its R.txt, with the ids of the linked table."""
    fields = {}
    for (kind, name), rid in names.items():
        fields[(kind, re.sub(r'[.:-]', '_', name))] = rid
    classes = {}
    styleables = []
    for line in open(os.path.join(aar_dir, 'R.txt'), encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        jtype, kind, name, value = parts
        if jtype == 'int[]':
            ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', value)]
            styleables.append((name, ids, []))
        elif kind == 'styleable':
            styleables[-1][2].append((name, int(value)))
        else:
            classes.setdefault(kind, []).append('%s = 0x%08x' % (name, fields.get((kind, name), 0)))
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(classes):
        lines.append('  public static final class %s {' % kind)
        lines += ['    public static final int %s;' % f for f in classes[kind]]
        lines.append('  }')
    lines.append('  public static final class styleable {')
    for name, ids, entries in styleables:
        attrs = []
        for field, index in entries:
            attr = field[len(name) + 1:]
            rid = ids[index] if ids[index] >> 24 == 0x01 else fields.get(('attr', attr), 0)
            attrs.append((rid, field))
        attrs.sort()
        lines.append('    public static final int[] %s = { %s };' % (name, ', '.join('0x%08x' % a for a, _ in attrs)))
        lines += ['    public static final int %s = %d;' % (f, i) for i, (_, f) in enumerate(attrs)]
    lines += ['  }', '}', '']
    path = os.path.join(out_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w', encoding='utf-8').write('\n'.join(lines))


# ---------------------------------------------------------------- main

def main():
    if not os.path.exists(FRAMEWORK) or not shutil.which('aapt'):
        fail('needs Debian\'s aapt and android-framework-res (apt-get install aapt android-framework-res)')
    aars = unpack_aars()
    r_ids = committed_r()
    final_types, aapt_types = type_plan(r_ids)

    app_res = os.path.join(TARGET, 'android/app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    own_res = os.path.join(BASE, 'src/main/res')
    if os.path.isdir(own_res):
        shutil.copytree(own_res, app_res)
    write_public(app_res, r_ids, aapt_types)

    res_dirs = [app_res]
    for name, d in aars:
        if os.path.isdir(os.path.join(d, 'res')):
            res_dirs.append(os.path.join(d, 'res'))

    linked = os.path.join(TARGET, 'android/linked.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-F', linked]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for d in res_dirs:
        cmd += ['-S', d]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        fail('aapt failed:\n' + proc.stderr[-20000:])
    mapping = {}
    for kind, tid in aapt_types.items():
        if tid != final_types[kind]:
            mapping[tid] = final_types[kind]
    # Whatever aapt put at a committed id that another type now takes moves to the freed id.
    freed = sorted(set(mapping) - set(mapping.values()))
    for taken in sorted(set(mapping.values()) - set(mapping)):
        mapping[taken] = freed.pop(0)
    remap = Remap(mapping)

    apk = os.path.join(TARGET, 'android/resources.apk')
    names = rewrite_apk(linked, apk, remap)
    # The libraries' R classes; aapt's R of the app is not made: the committed one is compiled.
    r_dir = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(r_dir, ignore_errors=True)
    for name, d in aars:
        package = aar_package(d)
        if os.path.exists(os.path.join(d, 'R.txt')) and reads_own_r(d, package):
            library_r(d, package, names, r_dir)

    wrong = []
    for (kind, name), rid in sorted(r_ids.items()):
        got = names.get((kind, xml_name(kind, name)))
        if got != rid:
            wrong.append('%s/%s: R.java 0x%08x, linked %s' % (kind, name, rid, got and '0x%08x' % got))
    if wrong:
        fail('resource ids differ from R.java:\n  ' + '\n  '.join(wrong))

    config = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(BASE, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else ''))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()

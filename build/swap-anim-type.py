#!/usr/bin/env python3
"""Gives anim the type id 0x01 the code's numbers use, after aapt v1 (which insists on attr at 0x01):
swaps the attr and anim type ids in the resource apk (table and compiled XML) and in the R.java files.
usage: swap_anim_type.py RESOURCES_AP_ R_SOURCE_DIR"""
import os, re, struct, sys, zipfile

def u16(b, o): return struct.unpack_from('<H', b, o)[0]
def u32(b, o): return struct.unpack_from('<I', b, o)[0]

def pool_strings(b, o):
    count, styles, flags, start = struct.unpack_from('<IIII', b, o + 8)
    utf8 = flags & 0x100
    out = []
    for i in range(count):
        p = o + start + u32(b, o + 28 + 4 * i)
        if utf8:
            n = b[p]; p += 2 if n & 0x80 else 1
            n = b[p]; p += 1
            if n & 0x80: n = ((n & 0x7f) << 8) | b[p]; p += 1
            out.append(b[p:p + n].decode('utf8'))
        else:
            n = u16(b, p); p += 2
            out.append(b[p:p + 2 * n].decode('utf-16le'))
    return out

def main(apk, rdir):
    with zipfile.ZipFile(apk) as z:
        items = [(i, z.read(i.filename)) for i in z.infolist()]
    arsc = bytearray(dict((i.filename, d) for i, d in items)['resources.arsc'])
    pkg = 12 + u32(arsc, 12 + 4)  # after table header and global string pool
    assert u16(arsc, pkg) == 0x0200 and u32(arsc, pkg + 8) == 0x7f
    tpool = pkg + u32(arsc, pkg + 268)
    types = pool_strings(arsc, tpool)
    a, b = types.index('attr') + 1, types.index('anim') + 1
    if b == 1: return
    def swap(v):
        if v >> 24 == 0x7f and (v >> 16 & 0xff) in (a, b):
            return (v & 0xff00ffff) | ((b if (v >> 16 & 0xff) == a else a) << 16)
        return v
    def fix_value(buf, o):  # Res_value at o
        if buf[o + 3] in (0x01, 0x02, 0x07, 0x08):
            struct.pack_into('<I', buf, o + 4, swap(u32(buf, o + 4)))
    # type string pool: swap the offsets of the two names
    oa, ob = tpool + 28 + 4 * (a - 1), tpool + 28 + 4 * (b - 1)
    va, vb = u32(arsc, oa), u32(arsc, ob)
    struct.pack_into('<I', arsc, oa, vb); struct.pack_into('<I', arsc, ob, va)
    o = pkg + u16(arsc, pkg + 2)
    end = pkg + u32(arsc, pkg + 4)
    while o < end:
        t, hs, size = u16(arsc, o), u16(arsc, o + 2), u32(arsc, o + 4)
        if t in (0x0201, 0x0202):
            tid = arsc[o + 8]
            if tid in (a, b): arsc[o + 8] = b if tid == a else a
        if t == 0x0201:
            count, start = u32(arsc, o + 12), u32(arsc, o + 16)
            for i in range(count):
                off = u32(arsc, o + hs + 4 * i)
                if off == 0xffffffff: continue
                e = o + start + off
                esize, eflags = u16(arsc, e), u16(arsc, e + 2)
                if eflags & 1:
                    struct.pack_into('<I', arsc, e + 8, swap(u32(arsc, e + 8)))
                    n = u32(arsc, e + 12)
                    for k in range(n):
                        m = e + esize + 12 * k
                        struct.pack_into('<I', arsc, m, swap(u32(arsc, m)))
                        fix_value(arsc, m + 4)
                else:
                    fix_value(arsc, e + esize)
        o += size
    def fix_xml(d):
        d = bytearray(d)
        o = u16(d, 2)
        while o < len(d):
            t, hs, size = u16(d, o), u16(d, o + 2), u32(d, o + 4)
            if t == 0x0180:
                for p in range(o + hs, o + size, 4): struct.pack_into('<I', d, p, swap(u32(d, p)))
            elif t == 0x0102:
                ext = o + hs
                astart, asize, acount = u16(d, ext + 8), u16(d, ext + 10), u16(d, ext + 12)
                for k in range(acount): fix_value(d, ext + astart + asize * k + 12)
            elif t == 0x0104:
                fix_value(d, o + hs + 4)
            o += size
        return bytes(d)
    out = []
    for i, d in items:
        if i.filename == 'resources.arsc': d = bytes(arsc)
        elif i.filename.endswith('.xml') and d[:2] == b'\x03\x00': d = fix_xml(d)
        out.append((i, d))
    tmp = apk + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        for i, d in out: z.writestr(i, d)
    os.replace(tmp, apk)
    pat = re.compile(r'0x7f(%02x|%02x)([0-9a-f]{4})' % (a, b))
    for r, _, fs in os.walk(rdir):
        for f in fs:
            if f != 'R.java': continue
            p = os.path.join(r, f); s = open(p).read()
            s2 = pat.sub(lambda m: '0x7f%02x%s' % (b if int(m.group(1), 16) == a else a, m.group(2)), s)
            if s2 != s: open(p, 'w').write(s2)

if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])

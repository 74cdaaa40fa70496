package org.apache.a.a;

import java.nio.ByteBuffer;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransportException;

/**
 * Thrift runtime stand-in: TProtocol. Writes are a(value) overloads (a() struct begin, b() struct
 * end, c() field stop); reads are d() message, e()/f() struct begin/end, g() field, h() map,
 * i() list, j() set, k() bool, l() byte, m() i16, n() i32, o() i64, p() double, q() string,
 * r() binary; s() is the transport. Writes only fill the transport's buffer, so they declare
 * no failure; sending happens on s().a(). The encoding is the served libthrift's.
 */
public class g {
  private static final TStruct ANONYMOUS = new TStruct();
  private final TProtocol p;
  private final org.apache.a.b.b transport;

  public g(TProtocol delegate, org.apache.a.b.b transport) {
    this.p = delegate;
    this.transport = transport;
  }

  public final TProtocol delegate() { return p; }

  public final org.apache.a.b.b s() { return transport; }

  public static org.apache.a.h wrap(TException e) {
    if (e instanceof org.apache.thrift.protocol.TProtocolException) {
      return new h(e.getMessage(), (byte) ((org.apache.thrift.protocol.TProtocolException) e).getType());
    }
    if (e instanceof TTransportException) {
      return new org.apache.a.b.c(((TTransportException) e).getType(), e.getMessage());
    }
    return new org.apache.a.h(e.getMessage(), e);
  }

  /**
   * Writes the message end right after its begin, before the struct that follows. This gives
   * libthrift's bytes only because the binary protocol's writeMessageEnd writes nothing; other
   * protocols, such as JSON, close the message there.
   */
  public final void a(f m) {
    try { p.writeMessageBegin(new TMessage(m.a, m.b, m.c)); p.writeMessageEnd(); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a() {
    try { p.writeStructBegin(ANONYMOUS); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void b() {
    try { p.writeStructEnd(); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(c field) {
    try { p.writeFieldBegin(new TField(field.a, field.b, field.c)); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void c() {
    try { p.writeFieldStop(); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(e map) {
    try { p.writeMapBegin(new TMap(map.a, map.b, map.c)); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(d list) {
    try { p.writeListBegin(new TList(list.a, list.b)); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(k set) {
    try { p.writeSetBegin(new TSet(set.a, set.b)); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(boolean v) {
    try { p.writeBool(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(byte v) {
    try { p.writeByte(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(short v) {
    try { p.writeI16(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(int v) {
    try { p.writeI32(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(long v) {
    try { p.writeI64(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(double v) {
    try { p.writeDouble(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(String v) {
    try { p.writeString(v); } catch (TException e) { throw new IllegalStateException(e); }
  }
  public final void a(byte[] v) {
    try { p.writeBinary(ByteBuffer.wrap(v)); } catch (TException e) { throw new IllegalStateException(e); }
  }

  public final f d() throws org.apache.a.h {
    try { TMessage m = p.readMessageBegin(); return new f(m.name, m.type, m.seqid); } catch (TException e) { throw wrap(e); }
  }
  public final l e() throws org.apache.a.h {
    try { return new l(p.readStructBegin().name); } catch (TException e) { throw wrap(e); }
  }
  public final void f() throws org.apache.a.h {
    try { p.readStructEnd(); } catch (TException e) { throw wrap(e); }
  }
  public final c g() throws org.apache.a.h {
    try { TField f = p.readFieldBegin(); return new c(f.name, f.type, f.id); } catch (TException e) { throw wrap(e); }
  }
  public final e h() throws org.apache.a.h {
    try { TMap m = p.readMapBegin(); return new e(m.keyType, m.valueType, m.size); } catch (TException e) { throw wrap(e); }
  }
  public final d i() throws org.apache.a.h {
    try { TList l = p.readListBegin(); return new d(l.elemType, l.size); } catch (TException e) { throw wrap(e); }
  }
  public final k j() throws org.apache.a.h {
    try { TSet s = p.readSetBegin(); return new k(s.elemType, s.size); } catch (TException e) { throw wrap(e); }
  }
  public final boolean k() throws org.apache.a.h {
    try { return p.readBool(); } catch (TException e) { throw wrap(e); }
  }
  public final byte l() throws org.apache.a.h {
    try { return p.readByte(); } catch (TException e) { throw wrap(e); }
  }
  public final short m() throws org.apache.a.h {
    try { return p.readI16(); } catch (TException e) { throw wrap(e); }
  }
  public final int n() throws org.apache.a.h {
    try { return p.readI32(); } catch (TException e) { throw wrap(e); }
  }
  public final long o() throws org.apache.a.h {
    try { return p.readI64(); } catch (TException e) { throw wrap(e); }
  }
  public final double p() throws org.apache.a.h {
    try { return p.readDouble(); } catch (TException e) { throw wrap(e); }
  }
  public final String q() throws org.apache.a.h {
    try { return p.readString(); } catch (TException e) { throw wrap(e); }
  }
  public final byte[] r() throws org.apache.a.h {
    try { return org.apache.thrift.TBaseHelper.byteBufferToByteArray(p.readBinary()); } catch (TException e) { throw wrap(e); }
  }
}

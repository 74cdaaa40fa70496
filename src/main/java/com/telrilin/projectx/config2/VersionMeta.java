/*
 * Carries nine fields between this object and the protocol objects passed to a(iprot) and
 * b(oprot); type and version are required and the rest are optional. Every method uses the same
 * presence rules. Object fields count as present when non-null, while the primitives size and
 * patch rely on flags in __isset_bit_vector that the read loop sets. version has a flag too, but
 * only a() consults it, and elsewhere it is treated as always present. a(iprot) fills fields and
 * then validates with a(); b(oprot) validates first and writes only present fields.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.rpc.Phase;

/**
 * описание версии
 */
public class VersionMeta extends org.apache.a.k implements org.apache.a.c {

    /**
     * тип данных
     */
    public ConfigKind type;

    /**
     * версия
     */
    public int version;

    /**
     * размер
     */
    public long size;

    /**
     * идентификатор
     */
    public String id;

    /**
     * адрес
     */
    public String url;

    /**
     * разрешение
     */
    private Resolution resolution;

    /**
     * Its descriptor uses id 8, and the read loop builds it through ToggleState.findByValue rather
     * than a fromValue method.
     */
    private ToggleState assetsType;

    /**
     * тип OS
     */
    private Phase osType;

    /**
     * A primitive with no null state, so its presence lives in the __PATCH_ISSET_ID flag. Its
     * descriptor id 7 places it before assetsType and osType when written.
     */
    public boolean patch;

    // isset id assignments
    private static final int __VERSION_ISSET_ID = 0;
    private static final int __SIZE_ISSET_ID = 1;
    private static final int __PATCH_ISSET_ID = 2;
    /**
     * There is one flag for each primitive: version, size and patch. The size and patch flags
     * decide whether those values are compared, hashed, printed and written. The version flag is
     * checked only by a().
     */
    private boolean[] __isset_bit_vector = new boolean[3];

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TVersionMeta");

    /**
     * Each descriptor pairs a name with a tag byte and an id. The read switch matches on the id
     * and then requires the same tag byte. Ids run from 1 to 9, with patch holding 7.
     */
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 1);
    private static final org.apache.a.a.c VERSION_FIELD_DESC = new org.apache.a.a.c("version", (byte) 8, (short) 2);
    private static final org.apache.a.a.c SIZE_FIELD_DESC = new org.apache.a.a.c("size", (byte) 10, (short) 3);
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 4);
    private static final org.apache.a.a.c URL_FIELD_DESC = new org.apache.a.a.c("url", (byte) 11, (short) 5);
    private static final org.apache.a.a.c RESOLUTION_FIELD_DESC = new org.apache.a.a.c("resolution", (byte) 8, (short) 6);
    private static final org.apache.a.a.c ASSETS_TYPE_FIELD_DESC = new org.apache.a.a.c("assetsType", (byte) 8, (short) 8);
    private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 9);
    private static final org.apache.a.a.c PATCH_FIELD_DESC = new org.apache.a.a.c("patch", (byte) 2, (short) 7);

    /**
     * Object-typed fields have no separate flag; being non-null is what makes them count as
     * present in equals, hashCode, toString and b(oprot).
     */
    private boolean hasType() {
        return this.type != null;
    }

    private boolean hasId() {
        return this.id != null;
    }

    private boolean hasUrl() {
        return this.url != null;
    }

    private boolean hasResolution() {
        return this.resolution != null;
    }

    private boolean hasAssetsType() {
        return this.assetsType != null;
    }

    private boolean hasOsType() {
        return this.osType != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj instanceof VersionMeta) {
            VersionMeta that = (VersionMeta) obj;
            if (that == null)
                return false;

            // Each field follows one rule. If either side has the field, both must have it and the
            // values must be equal; if neither has it, the field is skipped.
            boolean this_present_type = true && this.hasType();
            boolean that_present_type = true && that.hasType();
            if (this_present_type || that_present_type) {
                if (!(this_present_type && that_present_type))
                    return false;
                if (!this.type.equals(that.type))
                    return false;
            }

            // version is always treated as present, so it is compared even on instances that never
            // received it from input.
            boolean this_present_version = true;
            boolean that_present_version = true;
            if (this_present_version || that_present_version) {
                if (!(this_present_version && that_present_version))
                    return false;
                if (this.version != that.version)
                    return false;
            }

            // size is judged by its flag, not its value. Two instances where only one has the size
            // flag set are unequal even if both hold 0, while two unflagged instances match
            // whatever their raw longs are.
            boolean this_present_size = true && this.__isset_bit_vector[__SIZE_ISSET_ID];
            boolean that_present_size = true && that.__isset_bit_vector[__SIZE_ISSET_ID];
            if (this_present_size || that_present_size) {
                if (!(this_present_size && that_present_size))
                    return false;
                if (this.size != that.size)
                    return false;
            }

            boolean this_present_id = true && this.hasId();
            boolean that_present_id = true && that.hasId();
            if (this_present_id || that_present_id) {
                if (!(this_present_id && that_present_id))
                    return false;
                if (!this.id.equals(that.id))
                    return false;
            }

            boolean this_present_url = true && this.hasUrl();
            boolean that_present_url = true && that.hasUrl();
            if (this_present_url || that_present_url) {
                if (!(this_present_url && that_present_url))
                    return false;
                if (!this.url.equals(that.url))
                    return false;
            }

            boolean this_present_resolution = true && this.hasResolution();
            boolean that_present_resolution = true && that.hasResolution();
            if (this_present_resolution || that_present_resolution) {
                if (!(this_present_resolution && that_present_resolution))
                    return false;
                if (!this.resolution.equals(that.resolution))
                    return false;
            }

            boolean this_present_assetsType = true && this.hasAssetsType();
            boolean that_present_assetsType = true && that.hasAssetsType();
            if (this_present_assetsType || that_present_assetsType) {
                if (!(this_present_assetsType && that_present_assetsType))
                    return false;
                if (!this.assetsType.equals(that.assetsType))
                    return false;
            }

            boolean this_present_osType = true && this.hasOsType();
            boolean that_present_osType = true && that.hasOsType();
            if (this_present_osType || that_present_osType) {
                if (!(this_present_osType && that_present_osType))
                    return false;
                if (!this.osType.equals(that.osType))
                    return false;
            }

            boolean this_present_patch = true && this.__isset_bit_vector[__PATCH_ISSET_ID];
            boolean that_present_patch = true && that.__isset_bit_vector[__PATCH_ISSET_ID];
            if (this_present_patch || that_present_patch) {
                if (!(this_present_patch && that_present_patch))
                    return false;
                if (this.patch != that.patch)
                    return false;
            }

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each optional field first adds 131071 when present or 524287 when absent, and only then
        // adds its value, so an absent field and a zero value hash differently. All arithmetic
        // wraps in int.
        int result = 8191 + ((hasType()) ? 131071 : 524287);
        if (hasType())
            result = result * 8191 + type.value;

        // version gets no presence marker, which matches equals. With type null the running value
        // is 8191 + 524287 = 532478. Then 532478 * 8191 = 4361527298 wraps to 66560002, so version
        // 5 gives 66560007 at this step.
        result = result * 8191 + version;

        result = result * 8191 + ((__isset_bit_vector[__SIZE_ISSET_ID]) ? 131071 : 524287);
        if (__isset_bit_vector[__SIZE_ISSET_ID])
            result = result * 8191 + org.apache.a.d.a(size);

        result = result * 8191 + ((hasId()) ? 131071 : 524287);
        if (hasId())
            result = result * 8191 + id.hashCode();

        result = result * 8191 + ((hasUrl()) ? 131071 : 524287);
        if (hasUrl())
            result = result * 8191 + url.hashCode();

        result = result * 8191 + ((hasResolution()) ? 131071 : 524287);
        if (hasResolution())
            result = result * 8191 + resolution.value;

        result = result * 8191 + ((hasAssetsType()) ? 131071 : 524287);
        if (hasAssetsType())
            result = result * 8191 + assetsType.value;

        result = result * 8191 + ((hasOsType()) ? 131071 : 524287);
        if (hasOsType())
            result = result * 8191 + osType.value;

        result = result * 8191 + ((__isset_bit_vector[__PATCH_ISSET_ID]) ? 131071 : 524287);
        // After the presence marker, patch adds 131071 for true and 524287 for false.
        if (__isset_bit_vector[__PATCH_ISSET_ID])
            result = result * 8191 + ((patch) ? 131071 : 524287);

        return result;
    }

    @Override
    public final void a(org.apache.a.a.g iprot) throws org.apache.a.h
    {
        {
            iprot.e();
        loop:
            while (true) {
                org.apache.a.a.c field = iprot.g();
                if (field.b == 0) {
                    break loop;
                }
                // Cases match by id, not by position, so case 7 listed after 9 changes nothing.
                // Each case takes the value only when b equals the tag byte of that field's
                // descriptor; otherwise the value is skipped through org.apache.a.a.j.a.
                switch (field.c) {
                    case 1:
                        if (field.b == 8) {
                            // The raw int goes through ConfigKind.fromValue. If that yields null,
                            // hasType() is false and a() below throws.
                            type = ConfigKind.fromValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 8) {
                            // Setting the flag here is what lets a() accept version. A 0 read from
                            // input still counts as set.
                            version = iprot.n();
                            this.__isset_bit_vector[__VERSION_ISSET_ID] = true;
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 10) {
                            // A size of 0 read here is flagged, so it is later compared, hashed,
                            // printed and written like any other value.
                            size = iprot.o();
                            this.__isset_bit_vector[__SIZE_ISSET_ID] = true;
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 4:
                        if (field.b == 11) {
                            // id and url need no flag; being non-null after this assignment is
                            // what marks them present.
                            id = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 5:
                        if (field.b == 11) {
                            url = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 6:
                        if (field.b == 8) {
                            resolution = Resolution.fromValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 8:
                        if (field.b == 8) {
                            assetsType = ToggleState.findByValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 9:
                        if (field.b == 8) {
                            osType = Phase.fromValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 7:
                        if (field.b == 2) {
                            // A false patch read from input is still flagged, so it is written
                            // back and takes part in equals.
                            patch = iprot.k();
                            this.__isset_bit_vector[__PATCH_ISSET_ID] = true;
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    default:
                        org.apache.a.a.j.a(iprot, field.b);
                }
            }
            iprot.f();
        }
        // Validation follows the loop, so a struct missing type or version is rejected only after
        // all its entries have been consumed.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h
    {
        // Validating first means nothing reaches oprot for an instance that lacks type or the
        // version flag.
        a();

        oprot.a();
        // Absent object fields and unflagged primitives are left out entirely rather than written
        // as defaults, while version is written every time.
        if (this.type != null) {
            oprot.a(TYPE_FIELD_DESC);
            oprot.a(this.type.value);
        }
        oprot.a(VERSION_FIELD_DESC);
        oprot.a(this.version);
        if (this.__isset_bit_vector[__SIZE_ISSET_ID]) {
            oprot.a(SIZE_FIELD_DESC);
            oprot.a(this.size);
        }
        if (this.id != null) {
            if (hasId()) {
                oprot.a(ID_FIELD_DESC);
                oprot.a(this.id);
            }
        }
        if (this.url != null) {
            if (hasUrl()) {
                oprot.a(URL_FIELD_DESC);
                oprot.a(this.url);
            }
        }
        if (this.resolution != null) {
            if (hasResolution()) {
                oprot.a(RESOLUTION_FIELD_DESC);
                oprot.a(this.resolution.value);
            }
        }
        // patch is written between resolution (id 6) and assetsType (id 8), keeping the writes in
        // ascending id order even though the field is declared last.
        if (this.__isset_bit_vector[__PATCH_ISSET_ID]) {
            oprot.a(PATCH_FIELD_DESC);
            oprot.a(this.patch);
        }
        if (this.assetsType != null) {
            if (hasAssetsType()) {
                oprot.a(ASSETS_TYPE_FIELD_DESC);
                oprot.a(this.assetsType.value);
            }
        }
        if (this.osType != null) {
            if (hasOsType()) {
                oprot.a(OS_TYPE_FIELD_DESC);
                oprot.a(this.osType.value);
            }
        }
        oprot.c();
        oprot.b();
    }

    @Override
    public String toString() {
        // type and version always appear, and the other fields only when present. A fresh instance
        // prints TVersionMeta(type:null, version:0).
        StringBuffer sb = new StringBuffer("TVersionMeta(");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("version:");
        sb.append(this.version);
        if (this.__isset_bit_vector[__SIZE_ISSET_ID]) {
            sb.append(", ");
            sb.append("size:");
            sb.append(this.size);
        }
        if (hasId()) {
            sb.append(", ");
            sb.append("id:");
            if (this.id == null) {
                sb.append("null");
            } else {
                sb.append(this.id);
            }
        }
        if (hasUrl()) {
            sb.append(", ");
            sb.append("url:");
            if (this.url == null) {
                sb.append("null");
            } else {
                sb.append(this.url);
            }
        }
        if (hasResolution()) {
            sb.append(", ");
            sb.append("resolution:");
            if (this.resolution == null) {
                sb.append("null");
            } else {
                sb.append(this.resolution);
            }
        }
        if (hasAssetsType()) {
            sb.append(", ");
            sb.append("assetsType:");
            if (this.assetsType == null) {
                sb.append("null");
            } else {
                sb.append(this.assetsType);
            }
        }
        if (hasOsType()) {
            sb.append(", ");
            sb.append("osType:");
            if (this.osType == null) {
                sb.append("null");
            } else {
                sb.append(this.osType);
            }
        }
        if (this.__isset_bit_vector[__PATCH_ISSET_ID]) {
            sb.append(", ");
            sb.append("patch:");
            sb.append(this.patch);
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // type is checked by null and version by its flag. An instance whose public version was
        // assigned directly but never read therefore fails here, even though equals and hashCode
        // treat version as always present.
        if (!hasType()) {
            throw new org.apache.a.a.h("Required field 'type' is unset! Struct:" + toString(), (byte) 0);
        }
        a(this.type, "type");
        if (!this.__isset_bit_vector[__VERSION_ISSET_ID]) {
            throw new org.apache.a.a.h("Required field 'version' is unset! Struct:" + toString(), (byte) 0);
        }
        a(Integer.valueOf(this.version), "version");
    }
}

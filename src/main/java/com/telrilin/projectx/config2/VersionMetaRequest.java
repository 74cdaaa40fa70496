/*
 * Carries six fields between this object and the protocol objects passed to a(iprot) and b(oprot):
 * type and version are required, and id, resolution, assetsType and osType are optional. A request
 * gets its required values either from the two-argument constructor, which sets type and flags
 * version, or from a(iprot), which fills fields from input and then calls a(). b(oprot) calls a()
 * before writing. equals, hashCode and toString treat object fields as present when non-null and
 * version as always present.
 */
package com.telrilin.projectx.config2;

import com.telrilin.projectx.rpc.Phase;

/**
 * запрос мета-информации о версии
 */
public class VersionMetaRequest extends org.apache.a.k implements org.apache.a.c {

    /**
     * тип данных
     */
    private ConfigKind type;

    /**
     * версия
     */
    private int version;

    /**
     * идентификатор
     */
    public String id;

    /**
     * разрешение
     */
    public Resolution resolution;

    public ToggleState assetsType;

    /**
     * тип OS
     */
    public Phase osType;

    // isset id assignments
    private static final int __VERSION_ISSET_ID = 0;
    /**
     * Only version needs a flag; the other fields are objects whose presence is tested by null.
     */
    private boolean[] __isset_bit_vector = new boolean[1];

    private static final org.apache.a.a.l STRUCT_DESC = new org.apache.a.a.l("TVersionMetaRequest");

    /**
     * Ids run from 1 to 6 in declaration order, and both the read switch and b(oprot) follow this
     * numbering.
     */
    private static final org.apache.a.a.c TYPE_FIELD_DESC = new org.apache.a.a.c("type", (byte) 8, (short) 1);
    private static final org.apache.a.a.c VERSION_FIELD_DESC = new org.apache.a.a.c("version", (byte) 8, (short) 2);
    private static final org.apache.a.a.c ID_FIELD_DESC = new org.apache.a.a.c("id", (byte) 11, (short) 3);
    private static final org.apache.a.a.c RESOLUTION_FIELD_DESC = new org.apache.a.a.c("resolution", (byte) 8, (short) 4);
    private static final org.apache.a.a.c ASSETS_TYPE_FIELD_DESC = new org.apache.a.a.c("assetsType", (byte) 8, (short) 5);
    private static final org.apache.a.a.c OS_TYPE_FIELD_DESC = new org.apache.a.a.c("osType", (byte) 8, (short) 6);

    /**
     * Leaves type null and the version flag false, so the instance fails a() until a(iprot) fills
     * it. VersionMetaRequests builds each element this way before reading into it.
     */
    public VersionMetaRequest() {
    }

    /**
     * @param type           тип данных
     * @param version        версия
     */
    public VersionMetaRequest(
            ConfigKind type,
            int version)
    {
        this();
        this.type = type;
        this.version = version;
        // Flagging version here is what lets a() accept it. A null type argument still fails a(),
        // so this constructor alone does not guarantee a writable request.
        this.__isset_bit_vector[__VERSION_ISSET_ID] = true;
    }

    private boolean hasType() {
        return this.type != null;
    }

    private boolean hasId() {
        return this.id != null;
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
        if (obj instanceof VersionMetaRequest) {
            VersionMetaRequest that = (VersionMetaRequest) obj;
            if (that == null)
                return false;

            // Present on one side only means unequal; present on neither means the field is
            // skipped. version is compared as always present.
            boolean this_present_type = true && this.hasType();
            boolean that_present_type = true && that.hasType();
            if (this_present_type || that_present_type) {
                if (!(this_present_type && that_present_type))
                    return false;
                if (!this.type.equals(that.type))
                    return false;
            }

            boolean this_present_version = true;
            boolean that_present_version = true;
            if (this_present_version || that_present_version) {
                if (!(this_present_version && that_present_version))
                    return false;
                if (this.version != that.version)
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

            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The scheme adds 131071 for a present field and 524287 for an absent one before mixing in
        // its value. For a type whose value is 2, this step gives 8191 + 131071 = 139262, and then
        // 139262 * 8191 + 2 = 1140695044, which still fits in an int.
        int result = 8191 + ((hasType()) ? 131071 : 524287);
        if (hasType())
            result = result * 8191 + type.value;

        result = result * 8191 + version;

        result = result * 8191 + ((hasId()) ? 131071 : 524287);
        if (hasId())
            result = result * 8191 + id.hashCode();

        result = result * 8191 + ((hasResolution()) ? 131071 : 524287);
        if (hasResolution())
            result = result * 8191 + resolution.value;

        result = result * 8191 + ((hasAssetsType()) ? 131071 : 524287);
        if (hasAssetsType())
            result = result * 8191 + assetsType.value;

        result = result * 8191 + ((hasOsType()) ? 131071 : 524287);
        if (hasOsType())
            result = result * 8191 + osType.value;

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
                // Cases match descriptor ids, and each accepts its value only when b equals that
                // descriptor's tag byte; otherwise the value is skipped. Enum values go through
                // fromValue or findByValue.
                switch (field.c) {
                    case 1:
                        if (field.b == 8) {
                            type = ConfigKind.fromValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 2:
                        if (field.b == 8) {
                            version = iprot.n();
                            // Reading version from input sets the same flag that the two-argument
                            // constructor sets.
                            this.__isset_bit_vector[__VERSION_ISSET_ID] = true;
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 3:
                        if (field.b == 11) {
                            id = iprot.q();
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 4:
                        if (field.b == 8) {
                            resolution = Resolution.fromValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 5:
                        if (field.b == 8) {
                            assetsType = ToggleState.findByValue(iprot.n());
                        } else {
                            org.apache.a.a.j.a(iprot, field.b);
                        }
                        break;
                    case 6:
                        if (field.b == 8) {
                            osType = Phase.fromValue(iprot.n());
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
        // Runs after the whole struct has been consumed, so a missing type or version is reported
        // only at the end.
        a();
    }

    @Override
    public final void b(org.apache.a.a.g oprot) throws org.apache.a.h
    {
        // Throws before touching oprot when type is null or version was never flagged.
        a();

        oprot.a();
        // Optional fields are left out when null rather than written as defaults, while version is
        // written every time.
        if (this.type != null) {
            oprot.a(TYPE_FIELD_DESC);
            oprot.a(this.type.value);
        }
        oprot.a(VERSION_FIELD_DESC);
        oprot.a(this.version);
        if (this.id != null) {
            if (hasId()) {
                oprot.a(ID_FIELD_DESC);
                oprot.a(this.id);
            }
        }
        if (this.resolution != null) {
            if (hasResolution()) {
                oprot.a(RESOLUTION_FIELD_DESC);
                oprot.a(this.resolution.value);
            }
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
        // type and version always print, and the other fields only when non-null. new
        // VersionMetaRequest() prints TVersionMetaRequest(type:null, version:0).
        StringBuffer sb = new StringBuffer("TVersionMetaRequest(");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");
        sb.append("version:");
        sb.append(this.version);
        if (hasId()) {
            sb.append(", ");
            sb.append("id:");
            if (this.id == null) {
                sb.append("null");
            } else {
                sb.append(this.id);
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
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void a() throws org.apache.a.a.h {
        // type is checked by null and version by its flag rather than its value, so version 0
        // passed to the constructor is accepted.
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

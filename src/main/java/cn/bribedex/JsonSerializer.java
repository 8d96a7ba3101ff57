/*
 * Builds JSON text by dispatching each value on its runtime kind. Arrays, lists, maps and beans
 * recurse into their own writers, and everything else goes to serializeValue. serialize chooses
 * the first writer, and the writers call one another for nested values. Bean fields are read by
 * reflection in the order getDeclaredFields returns them. A null top-level value yields an empty
 * string, while a nested null is written as null.
 */
package cn.bribedex;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Reflection-based JSON writer for beans, maps, lists, arrays and boxed values. Strings are quoted
 * and escaped.
 */
@SuppressWarnings("unchecked")
public class JsonSerializer {

    /**
     * Writes each element with the writer for its kind, with a comma after every element except
     * the last: a list of 1, "a" and int[]{2} gives [1,"a",[2]].
     */
    private String serializeList(List<Object> list) {
        StringBuffer stringBuffer = new StringBuffer("[");

        int i = 0;

        for (Object value : list) {


            // Arrays, lists and maps are tested before isBean, which rejects them anyway; whatever
            // is left, including null, goes to serializeValue.
            if (isArray(value)) {
                stringBuffer.append(serializeArray(toObjectArray(value)));
            } else if (isList(value)) {
                stringBuffer.append(serializeList((List) value));
            } else if (isMap(value)) {
                stringBuffer.append(serializeMap((Map) value));
            } else if (isBean(value)) {
                stringBuffer.append(serializeBean(value));
            } else {
                stringBuffer.append(serializeValue(value));
            }


            // A running index, not the iterator, decides the comma; an empty list gives "[]".
            if (i != list.size() - 1) {
                stringBuffer.append(",");
            }
            i++;
        }
        stringBuffer.append("]");

        return stringBuffer.toString();
    }


    /**
     * Keys are quoted; non-string keys are written through toString, e.g. {"1":"x"}.
     */
    private String serializeMap(Map<Object, Object> map) {
        StringBuffer stringBuffer = new StringBuffer("{");
        int i = 0;

        // Each key is looked up again with get, so entries are written in the map's own iteration
        // order.
        for (Object key : map.keySet()) {
            Object value = map.get(key);

            // Both key branches write the same text because the key is quoted through string
            // concatenation either way; a null key becomes "null" in quotes.
            if (isArray(value)) {
                if (isString(key)) {
                    stringBuffer.append("\"" + key + "\":" + serializeArray(toObjectArray(value)));
                } else {
                    stringBuffer.append("\"" + key + "\":" + serializeArray(toObjectArray(value)));
                }
            } else if (isList(value)) {
                if (isString(key)) {
                    stringBuffer.append("\"" + key + "\":" + serializeList((List) value));
                } else {
                    stringBuffer.append("\"" + key + "\":" + serializeList((List) value));
                }
            } else if (isMap(value)) {
                if (isString(key)) {
                    stringBuffer.append("\"" + key + "\":" + serializeMap((Map) value));
                } else {
                    stringBuffer.append("\"" + key + "\":" + serializeMap((Map) value));
                }
            } else if (isBean(value)) {
                if (isString(key)) {
                    stringBuffer.append("\"" + key + "\":" + serializeBean(value));
                } else {
                    stringBuffer.append("\"" + key + "\":" + serializeBean(value));
                }
            } else {
                if (isString(key)) {
                    stringBuffer.append("\"" + key + "\":" + serializeValue(value));
                } else {
                    stringBuffer.append("\"" + key + "\":" + serializeValue(value));
                }
            }

            // Commas follow the same rule as serializeList: two entries give {"a":1,"b":2}, and an
            // empty map gives {}.
            if (i != map.size() - 1) {
                stringBuffer.append(",");
            }

            i++;
        }
        stringBuffer.append("}");

        return stringBuffer.toString();
    }

    /**
     * Uses the same element dispatch as serializeList but tests beans before lists and maps;
     * isBean excludes both, so the result is the same.
     */
    private String serializeArray(Object[] objects) {
        StringBuffer stringBuffer = new StringBuffer("[");
        int i = 0;
        for (Object object : objects) {
            if (isArray(object)) {
                stringBuffer.append(serializeArray(toObjectArray(object)));
            } else if (isBean(object)) {
                stringBuffer.append(serializeBean(object));
            } else if (isList(object)) {
                stringBuffer.append(serializeList((List) object));
            } else if (isMap(object)) {
                stringBuffer.append(serializeMap((Map) object));
            } else {
                stringBuffer.append(serializeValue(object));
            }


            if (i != objects.length - 1) {
                stringBuffer.append(",");
            }

            i++;
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    /**
     * Strings, characters and enums are escaped and wrapped in quotes; null becomes null and other
     * values use String.valueOf.
     */
    private String serializeValue(Object object) {
        // For example, the string a"b is written as "a\"b", and an enum is written as its toString
        // in quotes.
        return isString(object) || isChar(object) || object instanceof Enum
                ? "\"" + escape(String.valueOf(object)) + "\"" : String.valueOf(object);
    }

    private String escape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Primitive arrays are boxed so one loop handles every array; the simple name matches e.g.
     * "int[]".
     */
    private Object[] toObjectArray(Object object) {
        Object[] objects;

        String name = object.getClass().getSimpleName();

        // Each primitive array type needs its own boxing helper because it cannot be cast to
        // Object[]; for example, int[]{1,2} becomes Integer[]{1,2}.
        if (name.equals("int[]")) {
            objects = toIntegerObjects(object);
        } else if (name.equals("char[]")) {
            objects = toCharObjects(object);
        } else if (name.equals("byte[]")) {
            objects = toByteObjects(object);
        } else if (name.equals("long[]")) {
            objects = toLongObjects(object);
        } else if (name.equals("float[]")) {
            objects = toFloatObjects(object);
        } else if (name.equals("double[]")) {
            objects = toDoubleObjects(object);
        } else if (name.equals("boolean[]")) {
            objects = toBooleanObjects(object);
        } else if (name.equals("short[]")) {
            objects = toShortObjects(object);
        } else {
            // Reference arrays such as String[] are cast directly.
            objects = (Object[]) object;
        }

        return objects;
    }

    /**
     * The boxing helpers below copy element by element with valueOf, keeping the length and order.
     */
    private Boolean[] toBooleanObjects(Object object) {
        boolean[] arr = (boolean[]) object;
        Boolean[] result = new Boolean[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Boolean.valueOf(arr[i]);
        }
        return result;
    }

    private Short[] toShortObjects(Object object) {
        short[] arr = (short[]) object;
        Short[] result = new Short[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Short.valueOf(arr[i]);
        }
        return result;
    }

    private Byte[] toByteObjects(Object object) {
        byte[] arr = (byte[]) object;
        Byte[] result = new Byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Byte.valueOf(arr[i]);
        }
        return result;
    }

    private Character[] toCharObjects(Object object) {
        char[] arr = (char[]) object;
        Character[] result = new Character[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Character.valueOf(arr[i]);
        }
        return result;
    }

    private Double[] toDoubleObjects(Object object) {
        double[] arr = (double[]) object;
        Double[] result = new Double[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Double.valueOf(arr[i]);
        }
        return result;
    }

    private Float[] toFloatObjects(Object object) {
        float[] arr = (float[]) object;
        Float[] result = new Float[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Float.valueOf(arr[i]);
        }
        return result;
    }

    private Integer[] toIntegerObjects(Object object) {
        int[] arr = (int[]) object;
        Integer[] result = new Integer[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Integer.valueOf(arr[i]);
        }
        return result;
    }

    private Long[] toLongObjects(Object object) {
        long[] arr = (long[]) object;
        Long[] result = new Long[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = Long.valueOf(arr[i]);
        }
        return result;
    }

    /**
     * Every type test returns false for null, so a null value always reaches serializeValue and
     * prints as null.
     */
    private boolean isByte(Object object) {
        return (object != null) && object instanceof Byte;
    }

    private boolean isChar(Object object) {
        return (object != null) && object instanceof Character;
    }

    /**
     * A bean is anything non-null that is not a boxed number, char, boolean, string, enum, map,
     * list or array.
     */
    private boolean isBean(Object object) {
        return (object != null)
                && (!isByte(object) && !isInteger(object)
                && !isChar(object) && !isLong(object)
                && !isDouble(object) && !isFloat(object)
                && !isChar(object) && !isMap(object)
                && !isList(object) && !isArray(object)
                && !isString(object) && !(object instanceof Boolean)
                && !(object instanceof Short) && !(object instanceof Enum));
    }

    private boolean isDouble(Object object) {
        return (object != null) && object instanceof Double;
    }

    private boolean isInteger(Object object) {
        return (object != null) && object instanceof Integer;
    }

    private boolean isFloat(Object object) {
        return (object != null) && object instanceof Float;
    }

    private boolean isList(Object object) {
        return (object != null) && object instanceof List;
    }

    private boolean isLong(Object object) {
        return (object != null) && object instanceof Long;
    }

    private boolean isMap(Object object) {
        return (object != null) && object instanceof Map;
    }

    /**
     * instanceof alone already returns false for null.
     */
    private boolean isString(Object object) {
        return object instanceof String;
    }

    /**
     * Writes every field declared by the object's own class as "name":value, including private and
     * static fields; inherited fields are not part of getDeclaredFields.
     */
    private String serializeBean(Object object) {
        StringBuffer stringBuffer = new StringBuffer("{");

        int i = 0;

        Field[] fields = object.getClass().getDeclaredFields();

        int length = fields.length;

        for (Field field : fields) {
            // setAccessible lets private fields be read; without it, field.get would throw
            // IllegalAccessException for them.
            field.setAccessible(true);

            String name = field.getName();

            if (name.equals("$change")) {
                continue;
            }

            try {
                // On IllegalAccessException the trace is printed and this field contributes no
                // name or value.
                Object value = field.get(object);
                if (isArray(value)) {
                    stringBuffer.append("\"" + name + "\":" + serializeArray(toObjectArray(value)));
                } else if (isList(value)) {
                    stringBuffer.append("\"" + name + "\":" + serializeList((List) value));
                } else if (isMap(value)) {
                    stringBuffer.append("\"" + name + "\":" + serializeMap((Map) value));
                } else if (isBean(value)) {
                    stringBuffer.append("\"" + name + "\":" + serializeBean(value));
                } else {
                    stringBuffer.append("\"" + name + "\":" + serializeValue(value));
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            if (i < length - 1) {
                stringBuffer.append(",");
            }


            i++;
        }
        stringBuffer.append("}");

        return stringBuffer.toString();
    }

    /**
     * Tests the runtime class, so both primitive and reference arrays count; null does not.
     */
    public boolean isArray(Object object) {
        return object == null ? false : object.getClass().isArray();
    }

    public boolean isNotArray(Object object) {
        return !isArray(object);
    }

    /**
     * A top-level null returns "" rather than "null". A lone string is quoted, so serialize("hi")
     * gives "hi" in quotes, and a map {k=[1,2]} gives {"k":[1,2]}.
     */
    public String serialize(Object object) throws JsonException {
        String result = null;
        if (object == null) {
            result = "";
        } else if (isNotArray(object)) {
            if (isList(object)) {
                result = serializeList((List) object);
            } else if (isMap(object)) {
                result = serializeMap((Map) object);
            } else if (isBean(object)) {
                result = serializeBean(object);
            } else {
                result = serializeValue(object);
            }
        } else if (isArray(object)) {
            result = serializeArray(toObjectArray(object));
        } else {
            throw new JsonException("not a json object");
        }
        return result;
    }
}

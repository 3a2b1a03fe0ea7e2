package adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads a null or empty JSON value as 0. */
class IntAdapter : TypeAdapter<Int>() {

    override fun read(reader: JsonReader): Int {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0
        }
        val value = reader.nextString()
        return if (value.isEmpty()) 0 else value.toInt()
    }

    override fun write(writer: JsonWriter, value: Int?) {
        writer.value(value)
    }
}

/*
 * Serializable pair of a string list and a code string with public fields and accessors. The
 * two-argument constructor sets the defaults and then replaces them with its arguments, so a null
 * argument is stored as null.
 */
package app.model;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.EmptyList;

public final class CodeSelection implements Serializable {
    public List<String> temp;
    public String code;

    /**
     * temp starts as EmptyList.INSTANCE rather than null, and code as "".
     */
    public CodeSelection() {
        temp = EmptyList.INSTANCE;
        code = "";
    }

    public final List<String> getTemp() {
        return this.temp;
    }

    public final void setTemp(List<String> temp) {
        this.temp = temp;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public CodeSelection(List<String> temp, String code) {
        this.temp = EmptyList.INSTANCE;
        this.code = "";
        this.temp = temp;
        this.code = code;
    }
}

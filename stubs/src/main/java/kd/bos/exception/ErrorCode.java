// Stand-in for the host platform (not part of the product): an error code with its message pattern.
package kd.bos.exception;

import java.io.Serializable;

public class ErrorCode implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String code;
    private final String message;
    private LangMessage langMessage;

    public ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /** An error code whose text is a resource (project + key) with desc as its default text. */
    public static ErrorCode of(String code, String project, String key, String desc) {
        ErrorCode errorCode = new ErrorCode(code, desc);
        errorCode.langMessage = new LangMessage(project, key, desc);
        return errorCode;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LangMessage getLangMessage() {
        return langMessage;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }

    public static class LangMessage implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String project;
        private final String key;
        private final String desc;

        public LangMessage(String project, String key, String desc) {
            this.project = project;
            this.key = key;
            this.desc = desc;
        }

        public String getProject() {
            return project;
        }

        public String getKey() {
            return key;
        }

        public String getDesc() {
            return desc;
        }
    }
}

// Part of the backend stand-in: the quizzes: papers, questions, answers, scores, records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Papers draw their questions from the question bank ("questions", by law type). What a user has
 * done with a paper is one row of "records", whose status is the paper's status for that user:
 * 1 practise, 2 practising, 3 answer, 4 answering, 5 answer anew, 6 answering the wrong ones
 * again, 7 graded. The screens answering a paper all ask the same addresses; the status says what
 * the answers are for: practice (1-2, answers shown), the formal test (3-5, graded on commit, no
 * answers shown) or the wrong ones again (6-7, answers shown). "answers" holds the answers of the
 * round under way by serial; a graded record keeps the formal answers ("formal") and the later
 * ones ("again") by questionBankId.
 */
final class PaperApi {
    private PaperApi() {
    }

    static void register(Backend b) {
        b.store.load("seed-paper.json");
        b.route("GET", "/dictValue/getDictValue", c -> {
            List<JsonObject> values = b.store.where("dictValues", v -> String.valueOf(c.param("dictType")).equals(Store.text(v, "dictType")));
            values.sort(Comparator.comparingInt(v -> v.get("sort").getAsInt()));
            return Store.page(values, c.intParam("pageNum", 1), c.intParam("pageSize", 200));
        });
        b.route("GET", "/paper/wheel", c -> NewsApi.toArray(b.store.where("wheels", w -> String.valueOf(c.param("wheelType")).equals(Store.text(w, "wheelType")))));
        b.route("GET", "/paper/amountTimes", c -> {
            int me = id(c.user(), "userId");
            JsonObject counts = new JsonObject();
            List<JsonObject> graded = b.store.where("records", r -> id(r, "userId") == me && r.has("formal"));
            counts.addProperty("amount", graded.stream().mapToInt(r -> id(r, "amount")).sum());
            counts.addProperty("answerTimes", graded.size());
            return counts;
        });
        b.route("GET", "/paper/hotsPaper", c -> {
            JsonObject page = new JsonObject();
            page.add("list", rows(b, c.user(), online(b, p -> NewsApi.flag(p, "hot"))));
            return page;
        });
        b.route("GET", "/paper/localPaper", c -> list(b, c, p -> String.valueOf(c.param("cityCode")).equals(Store.text(p, "cityCode"))
                || String.valueOf(c.param("cityCode")).equals(Store.text(p, "countyCode"))));
        b.route("GET", "/paper/customPaper", c -> list(b, c, p -> String.valueOf(c.param("roomId")).equals(Store.text(p, "roomId"))));
        b.route("GET", "/paper/classify", c -> list(b, c, p -> String.valueOf(c.param("tagsId")).equals(Store.text(p, "tagsId"))));
        b.route("GET", "/paper/search", c -> list(b, c, p -> Store.text(p, "paperName").contains(c.param("paperName", ""))));
        b.route("GET", "/paper/detail/{id}", c -> {
            JsonObject user = c.user();
            JsonObject paper = paper(b, c.path("id"));
            JsonObject detail = new JsonObject();
            detail.add("examPaperId", paper.get("examPaperId"));
            detail.addProperty("userName", author(b, paper));
            detail.addProperty("roomName", label(b, paper, "roomId"));
            for (String field : new String[]{"totalAmount", "restAmount", "startTime", "endTime", "paperAttribute", "permission"}) {
                detail.add(field, paper.get(field));
            }
            detail.addProperty("questionNum", paper.getAsJsonArray("questionIds").size());
            detail.addProperty("status", status(b, user, paper));
            return detail;
        });
        b.route("GET", "/paper/checkPermission", c -> {
            c.user();
            JsonObject paper = paper(b, c.param("examPaperId"));
            if (id(paper.getAsJsonObject("permission"), "code") == 2 && !Store.text(paper, "password").equals(c.param("password"))) {
                throw new Backend.Fail(500, "密码错误");
            }
            return null;
        });
        b.route("GET", "/paper/operate/{id}", c -> {
            JsonObject paper = paper(b, c.path("id"));
            JsonObject record = record(b, c.user(), paper);
            switch (id(record, "status")) {
                case 1:
                    begin(record, 2, paper);
                    break;
                case 3:
                case 5:
                    begin(record, 4, paper);
                    record.addProperty("startMillis", System.currentTimeMillis());
                    break;
                case 7:
                    begin(record, 6, paper);
                    JsonArray wrong = new JsonArray();
                    wrong(b, paper, record).forEach(question -> wrong.add(question.get("questionBankId")));
                    record.add("wrong", wrong);
                    break;
                default:
                    break;
            }
            return question(b, paper, record, id(record, "serial"));
        });
        b.route("POST", "/paper/next", c -> {
            JsonObject paper = paper(b, c.param("examPaperId"));
            JsonObject record = answering(b, c.user(), paper);
            int next = c.intParam("nextSerial", 0);
            if (next < 1 || next > ids(paper, record).size()) {
                throw new Backend.Fail(500, "没有这道题");
            }
            record.getAsJsonObject("answers").addProperty(c.param("currentSerial"), c.param("choose"));
            record.addProperty("serial", next);
            return question(b, paper, record, next);
        });
        b.route("POST", "/paper/commit", c -> {
            JsonObject paper = paper(b, c.param("examPaperId"));
            JsonObject record = answering(b, c.user(), paper);
            JsonObject answers = record.getAsJsonObject("answers");
            answers.addProperty(c.param("currentSerial"), c.param("choose"));
            List<Integer> ids = ids(paper, record);
            JsonObject byQuestion = new JsonObject();
            for (Map.Entry<String, JsonElement> answer : answers.entrySet()) {
                byQuestion.add(String.valueOf(ids.get(Integer.parseInt(answer.getKey()) - 1)), answer.getValue());
            }
            int status = id(record, "status");
            if (status == 2) {
                record.addProperty("status", 3);
            } else if (status == 4) {
                grade(b, paper, record, byQuestion);
            } else {
                for (Map.Entry<String, JsonElement> answer : byQuestion.entrySet()) {
                    record.getAsJsonObject("again").add(answer.getKey(), answer.getValue());
                }
                record.addProperty("status", 7);
            }
            record.add("answers", new JsonObject());
            return null;
        });
        // the minutes left when the user leaves a paper; answering goes on from there
        b.route("PUT", "/record/{examRecordId}/{minutes}", c -> {
            JsonObject record = b.store.find("records", "examRecordId", c.path("examRecordId"));
            if (record == null || id(record, "userId") != id(c.user(), "userId")) {
                throw new Backend.Fail(500, "答题记录不存在");
            }
            record.addProperty("minutesLeft", Integer.parseInt(c.path("minutes")));
            return null;
        });
        b.route("GET", "/paper/viewGrade/{id}", c -> score(b, c.user(), paper(b, c.path("id"))));
        b.route("GET", "/paper/record", c -> {
            int me = id(c.user(), "userId");
            List<JsonObject> graded = b.store.where("records", r -> id(r, "userId") == me && r.has("formal"));
            graded.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "submitTime")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : graded) {
                JsonObject paper = b.store.find("papers", "examPaperId", record.get("examPaperId"));
                JsonObject row = new JsonObject();
                row.add("examPaperId", record.get("examPaperId"));
                row.add("paperName", paper.get("paperName"));
                row.add("endTime", record.get("submitTime"));
                row.addProperty("totalNum", paper.getAsJsonArray("questionIds").size());
                row.add("rightNum", record.get("rightNum"));
                row.add("amount", record.get("amount"));
                rows.add(row);
            }
            return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 20));
        });
        b.route("GET", "/paper/my", c -> {
            int me = id(c.user(), "userId");
            String status = c.param("auditStatus", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject paper : b.store.where("papers", p -> id(p, "createBy") == me
                    && status.equals(Store.text(p.getAsJsonObject("auditStatus"), "name")))) {
                JsonObject row = new JsonObject();
                row.add("examPaperId", paper.get("examPaperId"));
                row.addProperty("tagsName", label(b, paper, "tagsId"));
                row.add("paperName", paper.get("paperName"));
                row.add("answerTime", paper.get("answerTime"));
                row.add("validity", paper.get("endTime"));
                row.addProperty("isValidity", Store.text(paper, "endTime").compareTo(now("yyyy-MM-dd")) < 0);
                row.addProperty("remark", Store.text(paper, "remark"));
                rows.add(row);
            }
            return Store.page(rows, c.intParam("pageNum", 1), c.intParam("pageSize", 20));
        });
        b.route("GET", "/paper/queryById/{id}", c -> {
            JsonObject paper = own(b, c, c.path("id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("tagsName", label(b, paper, "tagsId"));
            for (String field : new String[]{"paperName", "createTime", "totalAmount", "rewardNum", "answerTime", "paperAttribute", "auditStatus"}) {
                detail.add(field, paper.get(field));
            }
            detail.addProperty("questionNum", paper.getAsJsonArray("questionIds").size());
            detail.addProperty("practiceTime", b.store.where("records", r -> id(r, "examPaperId") == id(paper, "examPaperId")).size());
            detail.add("overdue", paper.get("endTime"));
            detail.addProperty("permissionName", id(paper.getAsJsonObject("permission"), "code") == 2 ? "密码答题" : "普通答题");
            boolean unpaid = "WAIT_RELESE".equals(Store.text(paper.getAsJsonObject("auditStatus"), "name"));
            detail.addProperty("remarkOne", unpaid ? "待支付" : "已支付");
            detail.addProperty("remarkTwo", Store.text(paper, "remark"));
            detail.addProperty("phoneNum", Store.text(c.user(), "phone"));
            JsonObject payType = new JsonObject();
            payType.addProperty("desc", id(paper, "totalAmount") == 0 ? "无奖励" : "社保金支付");
            detail.add("payType", payType);
            return detail;
        });
        b.route("PUT", "/paper/cancel/{id}", c -> {
            JsonObject paper = own(b, c, c.path("id"));
            String status = Store.text(paper.getAsJsonObject("auditStatus"), "name");
            if (!"WAIT_RELESE".equals(status) && !"WAIT_AUDIT".equals(status)) {
                throw new Backend.Fail(500, "该试题不能取消发布");
            }
            paper.add("auditStatus", auditStatus("CANCEL", "已取消"));
            return null;
        });
        b.route("DELETE", "/paper/{id}", c -> {
            JsonObject paper = own(b, c, c.path("id"));
            b.store.table("papers").remove(paper);
            b.store.table("records").removeIf(r -> id(r, "examPaperId") == id(paper, "examPaperId"));
            return null;
        });
        // a new paper of questionNum questions drawn from the bank of its law type; with a reward
        // it waits for the order to be paid, which puts it on line
        b.route("POST", "/paper", c -> {
            JsonObject user = c.user();
            if (c.param("paperName", "").isEmpty()) {
                throw new Backend.Fail(500, "请输入试卷名称");
            }
            int questionNum = c.intParam("questionNum", 0);
            List<JsonObject> bank = b.store.where("questions", q -> String.valueOf(c.param("tagsId")).equals(Store.text(q, "tagsId")));
            if (questionNum < 1 || bank.size() < questionNum) {
                throw new Backend.Fail(500, "该分类题库只有" + bank.size() + "道题");
            }
            int total = c.intParam("totalAmount", 0);
            JsonObject paper = new JsonObject();
            paper.add("createBy", user.get("userId"));
            for (String field : new String[]{"paperName", "startTime", "endTime", "password", "provinceCode", "cityCode", "countyCode"}) {
                paper.addProperty(field, c.param(field, ""));
            }
            for (String field : new String[]{"roomId", "tagsId", "answerTime", "totalAmount", "rewardNum", "averageAmount"}) {
                paper.addProperty(field, c.intParam(field, 0));
            }
            paper.addProperty("restAmount", total);
            JsonArray questionIds = new JsonArray();
            bank.subList(0, questionNum).forEach(q -> questionIds.add(q.get("questionBankId")));
            paper.add("questionIds", questionIds);
            paper.addProperty("paperAttribute", total > 0 ? "有奖竞答" : "普法练习");
            JsonObject permission = new JsonObject();
            permission.addProperty("code", "PASSWORD".equals(c.param("permission")) ? 2 : 1);
            permission.addProperty("name", c.param("permission", "GENERAL"));
            paper.add("permission", permission);
            paper.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            paper.add("auditStatus", total > 0 ? auditStatus("WAIT_RELESE", "待发布") : auditStatus("WAIT_AUDIT", "审核中"));
            JsonObject form = c.json.getAsJsonObject("advertForm");
            if (form != null) {
                JsonObject advert = new JsonObject();
                JsonArray images = new JsonArray();
                form.getAsJsonArray("images").forEach(image -> images.add(image.getAsJsonObject().get("url")));
                advert.add("images", images);
                advert.add("userName", user.get("nickName"));
                advert.addProperty("time", now("yyyy-MM-dd"));
                advert.add("title", form.get("title"));
                paper.add("advertDTO", advert);
            }
            b.store.insert("papers", "examPaperId", paper);
            if (total == 0) {
                return null;
            }
            // the order is for the award with the 20% platform commission, rounded down as the pay screen shows it
            return MoneyApi.createOrder(b, id(user, "userId"), (int) (total * 1.2), "papers", "examPaperId", id(paper, "examPaperId"),
                    "auditStatus", auditStatus("AUDIT_SUCCESS", "已发布"));
        });
    }

    static int id(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static JsonObject auditStatus(String name, String desc) {
        JsonObject status = new JsonObject();
        status.addProperty("name", name);
        status.addProperty("desc", desc);
        return status;
    }

    static JsonObject paper(Backend b, String id) {
        JsonObject paper = b.store.find("papers", "examPaperId", id);
        if (paper == null) {
            throw new Backend.Fail(500, "试卷不存在");
        }
        return paper;
    }

    /** One of the user's own papers. */
    private static JsonObject own(Backend b, Backend.Call c, String id) {
        JsonObject paper = paper(b, id);
        if (id(paper, "createBy") != id(c.user(), "userId")) {
            throw new Backend.Fail(500, "只能操作自己发布的试题");
        }
        return paper;
    }

    /** Papers on line that pass the filter, newest first. */
    private static List<JsonObject> online(Backend b, Predicate<JsonObject> filter) {
        List<JsonObject> papers = b.store.where("papers", p -> "AUDIT_SUCCESS".equals(Store.text(p.getAsJsonObject("auditStatus"), "name")) && filter.test(p));
        papers.sort(Comparator.comparing((JsonObject p) -> Store.text(p, "createTime")).reversed());
        return papers;
    }

    private static JsonObject list(Backend b, Backend.Call c, Predicate<JsonObject> filter) {
        JsonObject user = c.user();
        List<JsonObject> papers = online(b, filter);
        JsonObject page = Store.page(papers, c.intParam("pageNum", 1), c.intParam("pageSize", 10));
        List<JsonObject> shown = new ArrayList<>();
        page.getAsJsonArray("list").forEach(p -> shown.add(p.getAsJsonObject()));
        page.add("list", rows(b, user, shown));
        return page;
    }

    /** Paper rows as the lists show them, with the status for this user. */
    private static JsonArray rows(Backend b, JsonObject user, List<JsonObject> papers) {
        JsonArray rows = new JsonArray();
        for (JsonObject paper : papers) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"examPaperId", "paperName", "paperAttribute", "answerTime"}) {
                row.add(field, paper.get(field));
            }
            row.add("validity", paper.get("endTime"));
            row.addProperty("authorName", author(b, paper));
            row.addProperty("status", status(b, user, paper));
            rows.add(row);
        }
        return rows;
    }

    private static String author(Backend b, JsonObject paper) {
        JsonObject author = b.store.find("users", "userId", paper.get("createBy"));
        return author == null ? "" : Store.text(author, "nickName");
    }

    /** The label of the dictionary value the paper's field names (its room or law type). */
    private static String label(Backend b, JsonObject paper, String field) {
        JsonObject value = b.store.find("dictValues", "dictValueId", paper.get(field));
        return value == null ? "" : Store.text(value, "label");
    }

    private static int status(Backend b, JsonObject user, JsonObject paper) {
        JsonObject record = find(b, user, paper);
        return record == null ? 1 : id(record, "status");
    }

    private static JsonObject find(Backend b, JsonObject user, JsonObject paper) {
        for (JsonObject record : b.store.table("records")) {
            if (id(record, "userId") == id(user, "userId") && id(record, "examPaperId") == id(paper, "examPaperId")) {
                return record;
            }
        }
        return null;
    }

    /** The user's record of the paper, a new one (status 1) if they have none. */
    private static JsonObject record(Backend b, JsonObject user, JsonObject paper) {
        JsonObject record = find(b, user, paper);
        if (record != null) {
            return record;
        }
        record = new JsonObject();
        record.add("userId", user.get("userId"));
        record.add("examPaperId", paper.get("examPaperId"));
        record.addProperty("status", 1);
        return b.store.insert("records", "examRecordId", record);
    }

    /** The user's record of a paper they are answering (status 2, 4 or 6). */
    private static JsonObject answering(Backend b, JsonObject user, JsonObject paper) {
        JsonObject record = find(b, user, paper);
        if (record == null || id(record, "status") % 2 != 0) {
            throw new Backend.Fail(500, "请先开始答题");
        }
        return record;
    }

    /** A new round from the first question, with the paper's full time. */
    private static void begin(JsonObject record, int status, JsonObject paper) {
        record.addProperty("status", status);
        record.addProperty("serial", 1);
        record.add("answers", new JsonObject());
        record.add("minutesLeft", paper.get("answerTime"));
    }

    /** The questionBankIds of the round under way: the paper's, or the wrong ones again. */
    private static List<Integer> ids(JsonObject paper, JsonObject record) {
        JsonArray array = id(record, "status") >= 6 ? record.getAsJsonArray("wrong") : paper.getAsJsonArray("questionIds");
        List<Integer> ids = new ArrayList<>();
        array.forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    /** The question at the serial of the round; the answer and analysis only outside the formal test. */
    private static JsonObject question(Backend b, JsonObject paper, JsonObject record, int serial) {
        List<Integer> ids = ids(paper, record);
        JsonObject question = b.store.find("questions", "questionBankId", ids.get(serial - 1));
        JsonObject view = new JsonObject();
        view.add("examPaperId", paper.get("examPaperId"));
        view.add("questionBankId", question.get("questionBankId"));
        view.add("examRecordId", record.get("examRecordId"));
        view.addProperty("serial", serial);
        view.addProperty("previousSerial", Math.max(1, serial - 1));
        view.addProperty("nextSerial", Math.min(ids.size(), serial + 1));
        view.addProperty("questionNum", ids.size());
        view.addProperty("endFlag", serial == ids.size());
        view.add("answerTime", record.get("minutesLeft"));
        view.add("questionType", question.get("questionType"));
        view.add("questionTitle", question.get("questionTitle"));
        JsonArray options = question.getAsJsonArray("optionList").deepCopy();
        options.forEach(o -> o.getAsJsonObject().addProperty("clickContent", ""));
        view.add("optionList", options);
        JsonElement given = record.getAsJsonObject("answers").get(String.valueOf(serial));
        view.addProperty("answerFlag", given != null);
        view.addProperty("resultSubmit", given == null ? "" : given.getAsString());
        if (id(record, "status") != 4) {
            view.add("answer", question.get("answer"));
            view.add("analysis", question.get("analysis"));
        }
        if (paper.has("advertDTO")) {
            view.add("advertDTO", paper.get("advertDTO"));
        }
        return view;
    }

    /** Whether the choice is the question's answer; the order of the options does not matter. */
    private static boolean right(JsonObject question, JsonElement choice) {
        if (choice == null || choice.isJsonNull()) {
            return false;
        }
        List<String> given = new ArrayList<>(Arrays.asList(choice.getAsString().split(",")));
        List<String> answer = new ArrayList<>(Arrays.asList(Store.text(question, "answer").split(",")));
        given.sort(null);
        answer.sort(null);
        return given.equals(answer);
    }

    /** Grades the formal answers; full marks earn the paper's award while its pool lasts. */
    private static void grade(Backend b, JsonObject paper, JsonObject record, JsonObject formal) {
        int right = 0;
        JsonArray ids = paper.getAsJsonArray("questionIds");
        for (JsonElement id : ids) {
            if (right(b.store.find("questions", "questionBankId", id), formal.get(id.getAsString()))) {
                right++;
            }
        }
        int award = id(paper, "averageAmount");
        int amount = right == ids.size() && id(paper, "restAmount") >= award ? award : 0;
        paper.addProperty("restAmount", id(paper, "restAmount") - amount);
        long used = (System.currentTimeMillis() - record.get("startMillis").getAsLong()) / 1000;
        record.add("formal", formal);
        record.add("again", new JsonObject());
        record.addProperty("rightNum", right);
        record.addProperty("amount", amount);
        record.addProperty("usedSeconds", Math.min(used, id(paper, "answerTime") * 60L));
        record.addProperty("submitTime", now("yyyy-MM-dd HH:mm:ss"));
        record.addProperty("status", 7);
    }

    /** The paper's questions whose latest answer (again, else formal) is wrong. */
    private static List<JsonObject> wrong(Backend b, JsonObject paper, JsonObject record) {
        List<JsonObject> wrong = new ArrayList<>();
        for (JsonElement id : paper.getAsJsonArray("questionIds")) {
            JsonObject question = b.store.find("questions", "questionBankId", id);
            JsonElement again = record.getAsJsonObject("again").get(id.getAsString());
            if (!right(question, again != null ? again : record.getAsJsonObject("formal").get(id.getAsString()))) {
                wrong.add(question);
            }
        }
        return wrong;
    }

    private static String percent(int right, int total) {
        return (total == 0 ? 0 : right * 100 / total) + "%";
    }

    private static String duration(JsonObject record) {
        long seconds = record.get("usedSeconds").getAsLong();
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** The user's score on the paper, the ranking of everyone graded, and the questions still wrong. */
    private static JsonObject score(Backend b, JsonObject user, JsonObject paper) {
        JsonObject record = find(b, user, paper);
        if (record == null || !record.has("formal")) {
            throw new Backend.Fail(500, "还没有成绩");
        }
        int total = paper.getAsJsonArray("questionIds").size();
        List<JsonObject> graded = b.store.where("records", r -> id(r, "examPaperId") == id(paper, "examPaperId") && r.has("formal"));
        graded.sort(Comparator.comparingInt((JsonObject r) -> -id(r, "rightNum")).thenComparingLong(r -> r.get("usedSeconds").getAsLong()));
        JsonArray ranks = new JsonArray();
        for (JsonObject r : graded) {
            JsonObject rank = new JsonObject();
            rank.addProperty("rankNum", ranks.size() + 1);
            rank.addProperty("userName", Store.text(b.store.find("users", "userId", r.get("userId")), "nickName"));
            rank.addProperty("rightCorrect", percent(id(r, "rightNum"), total));
            rank.addProperty("answerTime", duration(r));
            ranks.add(rank);
        }
        JsonArray errors = new JsonArray();
        for (JsonObject question : wrong(b, paper, record)) {
            JsonObject error = new JsonObject();
            for (String field : new String[]{"questionTitle", "answer", "analysis"}) {
                error.add(field, question.get(field));
            }
            errors.add(error);
        }
        int right = id(record, "rightNum");
        JsonObject score = new JsonObject();
        score.addProperty("totalNum", total);
        score.addProperty("rightNum", right);
        score.addProperty("rightCorrect", percent(right, total));
        score.addProperty("remark", right == total ? "全部答对" : "答错" + (total - right) + "题");
        score.add("paperTitle", paper.get("paperName"));
        score.add("submitTime", record.get("submitTime"));
        score.addProperty("answerTime", duration(record));
        score.add("amount", record.get("amount"));
        score.addProperty("rank", "第" + (graded.indexOf(record) + 1) + "名");
        score.add("rankDTOList", ranks);
        score.add("errorDTOList", errors);
        if (paper.has("advertDTO")) {
            score.add("advertDTO", paper.get("advertDTO"));
        }
        return score;
    }
}

// moved from src/main/java/iconlist/IconPrefixes.java: dead statement (discarded AtomicReference of an absent common.Defaults.initial)
        new AtomicReference<>(Defaults.initial);
